/*
 * Matches RatingBar by inheriting the seek-bar handling.
 */
package app.capture;

import android.widget.RatingBar;

/** Rating bar family, a kind of seek bar. */
public class RatingBarType extends AbsSeekBarType {
    @Override
    public Class<?> getViewClass() {
        return RatingBar.class;
    }
}
