/*
 * Overrides the rating bar type so it reports the AppCompat rating bar class, resolved by name for
 * each instance.
 */
package app.capture;

import R4.ReflectionUtils;

public final class AppCompatRatingBarType extends RatingBarType {
    public final Class<?> appCompatRatingBar =
        ReflectionUtils.findClass("androidx.appcompat.widget.AppCompatRatingBar");

    @Override public Class<?> getViewClass() {
        return appCompatRatingBar;
    }
}
