/*
 * Reports AppCompat's nested OverflowMenuButton class, resolved by name, as an
 * AppCompatImageViewType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class OverflowMenuButtonType extends AppCompatImageViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
