/*
 * Reports the platform LinearLayout class directly; both constructors call super(0), and many
 * layout handlers extend it.
 */
package app.capture;

import android.widget.LinearLayout;

import viewtype.ViewGroupType;

public class LinearLayoutType extends ViewGroupType {
   public LinearLayoutType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return LinearLayout.class;
   }

   public LinearLayoutType(int i) {
      super(0);
   }
}
