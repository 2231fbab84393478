/*
 * Describes androidx ConstraintLayout, resolved by class name into a nullable Class, as a
 * BasicViewType whose priority is always 1.
 */
package app.capture

import android.view.View
import lookup.ClassLookup
import viewtype.BasicViewType

class ConstraintLayoutHandler : BasicViewType() {
    private val constraintLayoutClass: Class<*>? =
        ClassLookup.findClass("androidx.constraintlayout.widget.ConstraintLayout")

    override fun getPriority(view: View): Int = 1

    override fun getViewClass(): Class<*>? = constraintLayoutClass
}
