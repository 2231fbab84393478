/*
 * Reports the nested MenuDropDownListView class, resolved by its binary name, as a
 * DropDownListViewType view class.
 */
package app.capture;

import lookup.ClassLookup;

public final class MenuDropDownListViewType extends DropDownListViewType {
   public final Class viewClass = ClassLookup.findClass("android.widget.MenuPopupWindow$MenuDropDownListView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
