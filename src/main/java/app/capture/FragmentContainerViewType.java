/*
 * Describes the AndroidX fragment container as a frame-layout type, resolving its class by name
 * each time an instance is built.
 */
package app.capture;

import R4.ReflectionUtils;

public final class FragmentContainerViewType extends FrameLayoutType {

    public final Class<?> fragmentContainerView =
        ReflectionUtils.findClass("androidx.fragment.app.FragmentContainerView");

    @Override public Class<?> getViewClass() {
        return fragmentContainerView;
    }
}
