/*
 * Reports the material MaterialCheckBox class, found by name, overriding its AppCompatCheckBox
 * parent's view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class MaterialCheckBoxType extends AppCompatCheckBoxType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.checkbox.MaterialCheckBox");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
