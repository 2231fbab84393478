/*
 * Reports AppCompatRadioButton, resolved by name, as the view class; MaterialRadioButtonType
 * extends this handler.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatRadioButtonType extends RadioButtonType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatRadioButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
