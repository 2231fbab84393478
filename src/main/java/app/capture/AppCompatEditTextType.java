/*
 * Reports AppCompatEditText, found by name, as the view class; TextInputEditTextType extends this
 * handler.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatEditTextType extends EditTextType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatEditText");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
