/*
 * Reports the material CheckableImageButton, found by name, overriding the AppCompatImageButton
 * class its parent reports.
 */
package app.capture;

import lookup.ClassLookup;

public final class CheckableImageButtonType extends AppCompatImageButtonType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.internal.CheckableImageButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
