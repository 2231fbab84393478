/*
 * Registers the platform date picker as a frame-layout type, using its class directly.
 */
package app.capture;

import android.widget.DatePicker;

public final class DatePickerType extends FrameLayoutType {
    @Override public Class<?> getViewClass() {
        return DatePicker.class;
    }

    public DatePickerType() {
        super(0);
    }
}
