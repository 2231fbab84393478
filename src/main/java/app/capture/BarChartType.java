/*
 * Reports the bar chart view class, found by name; the horizontal bar chart handler extends it.
 */
package app.capture;

import lookup.ClassLookup;

public class BarChartType extends BarLineChartBaseType {
   public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.BarChart");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
