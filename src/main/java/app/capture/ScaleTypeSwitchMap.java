/*
 * Table that turns ImageView.ScaleType ordinals into switch case numbers 1 to 8.
 */
package app.capture;

import android.widget.ImageView;

// Maps enum ordinals to switch case indices.
public abstract class ScaleTypeSwitchMap {
   public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

   static {
      // One slot per runtime ScaleType constant; the eight blocks below fill MATRIX through
      // CENTER_INSIDE with 1 through 8 in that order.
      int[] mapping = new int[ImageView.ScaleType.values().length];

      // Each block stands alone so a constant missing at runtime throws NoSuchFieldError only for
      // its own slot, leaving it 0 while the others are still filled.
      try {
         mapping[ImageView.ScaleType.MATRIX.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.FIT_XY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.FIT_START.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.FIT_END.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.CENTER.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.CENTER_CROP.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$android$widget$ImageView$ScaleType = mapping;
   }
}
