/*
 * Lookup tables that turn Region.Op and Paint.Align ordinals into switch case numbers starting at
 * 1.
 */
package app.capture;

import android.graphics.Paint;
import android.graphics.Region;

// Maps enum ordinals to switch case indices.
public abstract class RegionOpAlignSwitchMap {
   public static final int[] $SwitchMap$android$graphics$Region$Op;
   public static final int[] $SwitchMap$android$graphics$Paint$Align;

   static {
      // Sized by the runtime enum; ops not named here, such as UNION, stay 0 and fall to a
      // switch's default.
      int[] opMapping = new int[Region.Op.values().length];

      try {
         opMapping[Region.Op.INTERSECT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         opMapping[Region.Op.DIFFERENCE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$android$graphics$Region$Op = opMapping;
      // LEFT, CENTER and RIGHT map to 1, 2 and 3; if the runtime lacks a constant,
      // NoSuchFieldError is caught and that slot stays 0.
      int[] alignMapping = new int[Paint.Align.values().length];

      try {
         alignMapping[Paint.Align.LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         alignMapping[Paint.Align.CENTER.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         alignMapping[Paint.Align.RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$android$graphics$Paint$Align = alignMapping;
   }
}
