package app.capture;

import lookup.ClassLookup;

public final class ShapeableImageViewType extends AppCompatImageViewType {
   /**
    * A distinct field name, so AppCompatImageViewType's viewClass is not hidden.
    */
   public final Class viewClass7 = ClassLookup.findClass("com.google.android.material.imageview.ShapeableImageView");

   @Override
   public Class getViewClass() {
      return this.viewClass7;
   }
}
