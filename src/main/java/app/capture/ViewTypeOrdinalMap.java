/*
 * Builds three ordinal-to-case tables in its static initializer, each sized by CodecState.values
 * with a different argument, and publishes one as typeOrdinals.
 */
package app.capture;

import states.CodecState;

// Ordinal lookup tables; only the single-entry table is kept.
public abstract class ViewTypeOrdinalMap {
   /**
    * After class loading, slot 0 holds 1 and every other slot holds 0, so only ordinal 0 selects a
    * numbered case.
    */
   public static final int[] typeOrdinals;

   static {
      // Slot k receives k + 1, e.g. slot 0 gets 1 and slot 18 gets 19; the array needs at least 19
      // elements.
      int[] mapping = new int[CodecState.values(19).length];

      // A too-short array raises ArrayIndexOutOfBoundsException, which these NoSuchFieldError
      // handlers do not catch, so class initialization fails.
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[3] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[4] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[5] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[6] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[7] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[8] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[9] = 10;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[10] = 11;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[11] = 12;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[12] = 13;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[13] = 14;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[14] = 15;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[15] = 16;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[16] = 17;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[17] = 18;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[18] = 19;
      } catch (NoSuchFieldError ignored) {
      }

      // Reusing the local drops the earlier table; this one needs at least one element for slot 0.
      mapping = new int[CodecState.values(1).length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      typeOrdinals = mapping;
      // A third, two-slot table is filled with 1 and 2 but stays local and is never published.
      mapping = new int[CodecState.values(2).length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
