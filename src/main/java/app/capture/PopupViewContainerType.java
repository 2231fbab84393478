/*
 * Reports the nested PopupViewContainer class, resolved by name, as a FrameLayoutType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class PopupViewContainerType extends FrameLayoutType {
   public final Class viewClass = ClassLookup.findClass("android.widget.PopupWindow$PopupViewContainer");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
