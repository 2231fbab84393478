/*
 * Describes the vico CartesianChartView, resolved by class name into a nullable Class, as a
 * ChartViewType whose priority is always 2.
 */
package app.capture

import android.view.View
import lookup.ClassLookup

class CartesianChartViewHandler : ChartViewType() {
    private val cartesianChartViewClass: Class<*>? =
        ClassLookup.findClass("com.patrykandpatrick.vico.views.cartesian.CartesianChartView")

    override fun getPriority(view: View): Int = 2

    override fun getViewClass(): Class<*>? = cartesianChartViewClass
}
