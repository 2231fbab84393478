/*
 * Describes the platform's android.widget.RadialTimePickerView, resolved by class name into a
 * nullable Class, as a BasicViewType whose priority is always 2.
 */
package app.capture

import android.view.View
import lookup.ClassLookup
import viewtype.BasicViewType

class RadialTimePickerHandler : BasicViewType() {
    private val radialTimePickerClass: Class<*>? =
        ClassLookup.findClass("android.widget.RadialTimePickerView")

    override fun getPriority(view: View): Int = 2

    override fun getViewClass(): Class<*>? = radialTimePickerClass
}
