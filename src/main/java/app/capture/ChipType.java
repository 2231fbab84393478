/*
 * Reports the Material chip class, found by name, as a specialised AppCompat check box type.
 */
package app.capture;

import R4.ReflectionUtils;

public final class ChipType extends AppCompatCheckBoxType {
    public final Class<?> chip = ReflectionUtils.findClass("com.google.android.material.chip.Chip");

    @Override public Class<?> getViewClass() {
        return chip;
    }
}
