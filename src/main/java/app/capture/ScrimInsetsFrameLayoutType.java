/*
 * Reports the material ScrimInsetsFrameLayout class, found by name; NavigationViewType extends
 * this handler.
 */
package app.capture;

import lookup.ClassLookup;

public class ScrimInsetsFrameLayoutType extends FrameLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.ScrimInsetsFrameLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
