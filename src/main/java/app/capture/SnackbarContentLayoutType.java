/*
 * Reports the material SnackbarContentLayout class, looked up by name, as a LinearLayoutType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class SnackbarContentLayoutType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.snackbar.SnackbarContentLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
