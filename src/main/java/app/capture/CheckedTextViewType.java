/*
 * Reports the platform CheckedTextView class directly, building its TextViewType base through
 * super(0).
 */
package app.capture;

import android.widget.CheckedTextView;

public class CheckedTextViewType extends TextViewType {
   public CheckedTextViewType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return CheckedTextView.class;
   }
}
