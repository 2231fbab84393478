/*
 * Reports AppCompat's ActionMenuItemView class, resolved by name, as the view class of this
 * text-view handler.
 */
package app.capture;

import lookup.ClassLookup;

public final class ActionMenuItemViewType extends AppCompatTextViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.view.menu.ActionMenuItemView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
