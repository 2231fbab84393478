/*
 * Reports the platform RelativeLayout class directly, building its ViewGroupType base with
 * super(0).
 */
package app.capture;

import android.widget.RelativeLayout;

import viewtype.ViewGroupType;

public class RelativeLayoutType extends ViewGroupType {
   public RelativeLayoutType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return RelativeLayout.class;
   }
}
