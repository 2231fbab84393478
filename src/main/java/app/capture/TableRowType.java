/*
 * Reports the platform TableRow class directly, building its LinearLayoutType base with super(0).
 */
package app.capture;

import android.widget.TableRow;

public final class TableRowType extends LinearLayoutType {
   @Override
   public Class getViewClass() {
      return TableRow.class;
   }

   public TableRowType() {
      super(0);
   }
}
