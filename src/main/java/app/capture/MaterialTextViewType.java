/*
 * Overrides the AppCompat text view type so it reports the Material text view class, which each
 * instance resolves by name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class MaterialTextViewType extends AppCompatTextViewType {
    public final Class<?> materialTextView =
        ReflectionUtils.findClass("com.google.android.material.textview.MaterialTextView");

    @Override public Class<?> getViewClass() {
        return materialTextView;
    }
}
