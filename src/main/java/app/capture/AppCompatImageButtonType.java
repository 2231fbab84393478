/*
 * Reports AppCompatImageButton, resolved by name, as the view class; CheckableImageButtonType
 * builds on it.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatImageButtonType extends ImageButtonHandler {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatImageButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
