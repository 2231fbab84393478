/*
 * Describes the AbsSeekBar family by inheriting ProgressBarType's handling.
 */
package app.capture;

import android.widget.AbsSeekBar;

/** Seek bar family, a kind of progress bar. */
public class AbsSeekBarType extends ProgressBarType {
    @Override
    public Class<?> getViewClass() {
        return AbsSeekBar.class;
    }
}
