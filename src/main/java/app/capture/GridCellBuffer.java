/*
 * Holds a fixed rows × cols grid as one flat array of fresh GridCell(0) objects.
 */
package app.capture;

import grid.GridCell;

public final class GridCellBuffer {
   public final int cols;
   public final GridCell[] cells;
   public final int rows;

   public GridCellBuffer(int rows, int cols) {
      this.rows = rows;
      this.cols = cols;
      // Example: 3 rows and 4 cols give 12 cells, and the loop fills all 12 so no slot is left
      // null.
      int count = rows * cols;
      GridCell[] cellArray = new GridCell[count];

      for(int i = 0; i < count; ++i) {
         cellArray[i] = new GridCell(0);
      }

      this.cells = cellArray;
   }
}
