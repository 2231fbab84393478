/*
 * Matches ProgressBar and its subclasses with the root view handling.
 */
package app.capture;

import android.widget.ProgressBar;

/** Progress family. */
public class ProgressBarType extends handlers.ViewHandler {
    @Override
    public Class<?> getViewClass() {
        return ProgressBar.class;
    }
}
