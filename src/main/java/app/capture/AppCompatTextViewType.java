/*
 * Reports AppCompatTextView, resolved by name; dialog-title and action-menu item handlers extend
 * this class.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatTextViewType extends TextViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatTextView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
