/*
 * Reports the platform EditText class directly; both constructors build the TextViewType base with
 * super(0).
 */
package app.capture;

import android.widget.EditText;

public class EditTextType extends TextViewType {
   public EditTextType() {
      super(0);
   }

   @Override
   public Class getViewClass() {
      return EditText.class;
   }

   public EditTextType(int i) {
      super(0);
   }
}
