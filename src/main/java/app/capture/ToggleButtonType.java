/*
 * Reports the platform ToggleButton class directly, building its CompoundButtonType base with
 * super(0).
 */
package app.capture;

import android.widget.ToggleButton;

public class ToggleButtonType extends CompoundButtonType {
   public ToggleButtonType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return ToggleButton.class;
   }
}
