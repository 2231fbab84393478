/*
 * Reports the platform DayPickerViewPager class, found by name, as a ViewPagerType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class DayPickerViewPagerType extends ViewPagerType {
   public final Class viewClass = ClassLookup.findClass("android.widget.DayPickerViewPager");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
