/*
 * Reports the platform TableLayout class directly, building its LinearLayoutType base with
 * super(0).
 */
package app.capture;

import android.widget.TableLayout;

public final class TableLayoutType extends LinearLayoutType {
   @Override
   public Class getViewClass() {
      return TableLayout.class;
   }

   public TableLayoutType() {
      super(0);
   }
}
