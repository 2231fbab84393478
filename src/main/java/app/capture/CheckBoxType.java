/*
 * Maps the platform check box class onto the compound button type.
 */
package app.capture;

import android.widget.CheckBox;

public class CheckBoxType extends CompoundButtonType {

    public CheckBoxType() {
        super(0);
    }

    @Override public Class<?> getViewClass() {
        return CheckBox.class;
    }
}
