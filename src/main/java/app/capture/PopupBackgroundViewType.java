/*
 * Describes the popup window's nested background view as a frame-layout type, resolving the nested
 * class by its binary name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class PopupBackgroundViewType extends FrameLayoutType {
    public final Class<?> popupBackgroundView =
        ReflectionUtils.findClass("android.widget.PopupWindow$PopupBackgroundView");

    @Override public Class<?> getViewClass() {
        return popupBackgroundView;
    }
}
