/*
 * Reports the material MaterialButton class, looked up by name, on top of AppCompatButtonType.
 */
package app.capture;

import lookup.ClassLookup;

public final class MaterialButtonType extends AppCompatButtonType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.button.MaterialButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
