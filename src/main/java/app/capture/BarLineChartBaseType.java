/*
 * Reports the shared bar/line chart base class, resolved by name, under the ChartType handler.
 */
package app.capture;

import lookup.ClassLookup;

public class BarLineChartBaseType extends ChartType {
   public final Class viewClass = ClassLookup.findClass("com.github.mikephil.charting.charts.BarLineChartBase");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
