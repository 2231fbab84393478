/*
 * Handles TimePicker as a view group and reports its kind as TIME_PICKER.
 */
package app.capture

import android.view.View
import android.widget.TimePicker
import model.ViewKind

class TimePickerHandler : ViewGroupHandler(0) {

    override fun getViewClass(): Class<*> {
        return TimePicker::class.java
    }

    override fun getViewType(view: View): ViewKind {
        return ViewKind.TIME_PICKER
    }
}
