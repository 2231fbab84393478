/*
 * Reports AppCompatSpinner, found by name, in place of the platform Spinner reported by
 * SpinnerType.
 */
package app.capture;

import lookup.ClassLookup;

public final class AppCompatSpinnerType extends SpinnerType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatSpinner");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
