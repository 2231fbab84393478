package app.capture;

import lookup.ClassLookup;

public final class NavigationViewType extends ScrimInsetsFrameLayoutType {
   /**
    * A separate field name, so the parent's viewClass is still looked up and set.
    */
   public final Class viewClass11 = ClassLookup.findClass("com.google.android.material.navigation.NavigationView");

   @Override
   public Class getViewClass() {
      return this.viewClass11;
   }
}
