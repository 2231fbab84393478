/*
 * Reports the internal AlertDialogLayout class, resolved by name, as this LinearLayoutType
 * handler's view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class AlertDialogLayoutType extends LinearLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.android.internal.widget.AlertDialogLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
