/*
 * Reports the PercentFrameLayout class, found by name, as the view class of this FrameLayoutType.
 */
package app.capture;

import lookup.ClassLookup;

public final class PercentFrameLayoutType extends FrameLayoutType {
   public final Class viewClass = ClassLookup.findClass("androidx.percentlayout.widget.PercentFrameLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
