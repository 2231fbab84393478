/*
 * Reports the material ShapeableImageView class, resolved by name, overriding
 * AppCompatImageViewType's class.
 */
package app.capture;

import lookup.ClassLookup;

public final class ShapeableImageViewType extends AppCompatImageViewType {
   public final Class viewClass = ClassLookup.findClass("com.google.android.material.imageview.ShapeableImageView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
