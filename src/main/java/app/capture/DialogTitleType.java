/*
 * Reports AppCompat's DialogTitle class, found by name, on top of the AppCompatTextView handler.
 */
package app.capture;

import lookup.ClassLookup;

public final class DialogTitleType extends AppCompatTextViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.DialogTitle");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
