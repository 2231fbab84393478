/*
 * Reports the swipe-refresh CircleImageView class, resolved by name, as an ImageViewType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class CircleImageViewType extends ImageViewType {
   public final Class viewClass = ClassLookup.findClass("androidx.swiperefreshlayout.widget.CircleImageView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
