/*
 * Holds one shared PorterDuffXfermode for each of eighteen blend modes, all created once when the
 * class initialises, so drawing code can reuse them instead of building a new transfer mode each
 * time. The constants run in the same order as the mode map's case numbers, from CLEAR through
 * OVERLAY.
 */
package app.capture;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class PorterDuffXfermodes {
    /**
     * Field order follows the mode map's numbering: clearXfermode pairs with case 1,
     * srcOverXfermode with case 4, and overlayXfermode with case 18.
     */
    public static final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.CLEAR);

    public static final PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    public static final PorterDuffXfermode dstXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST);

    public static final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.SRC_OVER);

    public static final PorterDuffXfermode dstOverXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.DST_OVER);

    public static final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.SRC_IN);

    public static final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.DST_IN);

    public static final PorterDuffXfermode srcOutXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.SRC_OUT);

    public static final PorterDuffXfermode dstOutXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.DST_OUT);

    public static final PorterDuffXfermode srcAtopXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.SRC_ATOP);

    public static final PorterDuffXfermode dstAtopXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.DST_ATOP);

    public static final PorterDuffXfermode xorXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    public static final PorterDuffXfermode darkenXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.DARKEN);

    public static final PorterDuffXfermode lightenXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.LIGHTEN);

    public static final PorterDuffXfermode multiplyXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.MULTIPLY);

    public static final PorterDuffXfermode screenXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.SCREEN);

    /**
     * addXfermode pairs with case 17 in the mode map, between screenXfermode at 16 and
     * overlayXfermode at 18.
     */
    public static final PorterDuffXfermode addXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);

    public static final PorterDuffXfermode overlayXfermode = new PorterDuffXfermode(
        PorterDuff.Mode.OVERLAY);
}
