/*
 * Builds a lookup from each PorterDuff blend mode's ordinal to a fixed case number from 1 to 18. A
 * switch can then branch on modes with stable numbers that don't depend on the platform's enum
 * order. The table is filled once, when the class is first initialised, and is read through the
 * single static array. Entries for modes not listed here stay 0, and no case uses that number.
 */
package app.capture;

import android.graphics.PorterDuff;

public abstract class PorterDuffModeMap {
    /**
     * Indexed by Mode.ordinal(): SRC_OVER yields 4 whatever its ordinal is, and a value of 0 means
     * no case matches.
     */
    public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode;

    // Modes unknown to the running platform are left unmapped.
    static {
        // Sized to the running platform's mode count, so every ordinal indexes in range; Java
        // fills the new array with zeros.
        int[] modeMap = new int[PorterDuff.Mode.values().length];
        try {
            // Each mode has its own try, so a mode missing at runtime skips just its own entry and
            // leaves the rest filled.
            modeMap[PorterDuff.Mode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.DARKEN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.LIGHTEN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.MULTIPLY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.SCREEN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.ADD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PorterDuff.Mode.OVERLAY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry has been attempted.
        $SwitchMap$android$graphics$PorterDuff$Mode = modeMap;
    }
}
