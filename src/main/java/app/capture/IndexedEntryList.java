/*
 * Groups an index and an optional Integer color, which may be null, with an initially empty
 * entries list.
 */
package app.capture;

import android.graphics.RectF;

import java.util.ArrayList;

public final class IndexedEntryList {
   public final ArrayList entries;
   public final int index;
   public final Integer color;

   public IndexedEntryList(int index, RectF bounds, Integer color) {
      this.index = index;
      this.color = color;
      this.entries = new ArrayList();
   }
}
