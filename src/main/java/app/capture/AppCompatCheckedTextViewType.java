/*
 * Reports AppCompatCheckedTextView, resolved by name, as the view class of this
 * CheckedTextViewType subclass.
 */
package app.capture;

import lookup.ClassLookup;

public final class AppCompatCheckedTextViewType extends CheckedTextViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatCheckedTextView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
