/*
 * Overrides the switch compat handler so it reports the Material switch class, which each instance
 * resolves by name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class SwitchMaterialType extends SwitchCompatHandler {
    public final Class<?> switchMaterial =
        ReflectionUtils.findClass("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override public Class<?> getViewClass() {
        return switchMaterial;
    }
}
