/*
 * Describes the Material snackbar's nested layout as a frame-layout type, resolving the nested
 * class by its binary name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class SnackbarLayoutType extends FrameLayoutType {

    public final Class<?> snackbarLayout =
        ReflectionUtils.findClass("com.google.android.material.snackbar.Snackbar$SnackbarLayout");

    @Override public Class<?> getViewClass() {
        return snackbarLayout;
    }
}
