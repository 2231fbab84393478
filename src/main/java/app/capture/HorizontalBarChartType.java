/*
 * Reports the horizontal bar chart class, resolved by name, overriding the BarChartType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class HorizontalBarChartType extends BarChartType {
   public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.HorizontalBarChart");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
