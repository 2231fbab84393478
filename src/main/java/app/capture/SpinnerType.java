/*
 * Reports the platform Spinner class directly, building its ViewGroupType base with super(0).
 */
package app.capture;

import android.widget.Spinner;

import viewtype.ViewGroupType;

public class SpinnerType extends ViewGroupType {
   public SpinnerType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return Spinner.class;
   }
}
