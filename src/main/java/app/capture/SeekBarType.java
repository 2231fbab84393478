/*
 * Reports the platform SeekBar class, stored without a name lookup; AppCompatSeekBarType overrides
 * it.
 */
package app.capture;

import android.widget.SeekBar;

public class SeekBarType extends AbsSeekBarType {
   public final Class viewClass = SeekBar.class;

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
