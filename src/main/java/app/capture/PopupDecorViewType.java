/*
 * Treats the popup window's nested decor view, found by its binary name, as a frame-layout type.
 */
package app.capture;

import R4.ReflectionUtils;

public final class PopupDecorViewType extends FrameLayoutType {
    public final Class<?> popupDecorView = ReflectionUtils.findClass("android.widget.PopupWindow$PopupDecorView");

    @Override public Class<?> getViewClass() {
        return popupDecorView;
    }
}
