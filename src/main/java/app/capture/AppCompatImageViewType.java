/*
 * Reports AppCompatImageView, looked up by name, as the view class for this ImageViewType
 * subclass.
 */
package app.capture;

import lookup.ClassLookup;

public class AppCompatImageViewType extends ImageViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatImageView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
