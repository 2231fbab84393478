/*
 * Reports the platform RadioGroup class directly, building its LinearLayoutType base with
 * super(0).
 */
package app.capture;

import android.widget.RadioGroup;

public final class RadioGroupType extends LinearLayoutType {
   @Override
   public Class getViewClass() {
      return RadioGroup.class;
   }

   public RadioGroupType() {
      super(0);
   }
}
