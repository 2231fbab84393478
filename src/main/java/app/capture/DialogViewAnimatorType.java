/*
 * Reports the internal DialogViewAnimator class, resolved by name, as a ViewAnimatorType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class DialogViewAnimatorType extends ViewAnimatorType {
   public final Class viewClass = ClassLookup.findClass("com.android.internal.widget.DialogViewAnimator");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
