/*
 * Reports AppCompatCheckBox, looked up by name, as the view class; MaterialCheckBoxType builds on
 * it.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatCheckBoxType extends CheckBoxType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatCheckBox");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
