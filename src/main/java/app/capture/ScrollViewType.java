/*
 * Reports the platform ScrollView class directly, building its FrameLayoutType base with super(0).
 */
package app.capture;

import android.widget.ScrollView;

public final class ScrollViewType extends FrameLayoutType {
   @Override
   public Class getViewClass() {
      return ScrollView.class;
   }

   public ScrollViewType() {
      super(0);
   }
}
