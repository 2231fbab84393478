/*
 * Overrides the image view type so it reports the AndroidX preference library's internal image
 * view class, resolved by name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class PreferenceImageViewType extends ImageViewType {
    public final Class<?> preferenceImageView =
        ReflectionUtils.findClass("androidx.preference.internal.PreferenceImageView");

    @Override public Class<?> getViewClass() {
        return preferenceImageView;
    }
}
