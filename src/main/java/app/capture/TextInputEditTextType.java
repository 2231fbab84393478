/*
 * Reports the material TextInputEditText class, resolved by name, overriding the AppCompatEditText
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class TextInputEditTextType extends AppCompatEditTextType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.textfield.TextInputEditText");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
