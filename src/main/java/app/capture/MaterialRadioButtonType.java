/*
 * Reports the material MaterialRadioButton class, resolved by name, overriding the
 * AppCompatRadioButton parent's view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class MaterialRadioButtonType extends AppCompatRadioButtonType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.radiobutton.MaterialRadioButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
