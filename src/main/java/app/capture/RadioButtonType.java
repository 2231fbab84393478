/*
 * Reports the platform RadioButton class directly, building its CompoundButtonType base with
 * super(0).
 */
package app.capture;

import android.widget.RadioButton;

public class RadioButtonType extends CompoundButtonType {
   public RadioButtonType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return RadioButton.class;
   }
}
