/*
 * Reports AppCompatSeekBar, looked up by name, in place of SeekBarType's platform SeekBar class.
 */
package app.capture;

import lookup.ClassLookup;

public final class AppCompatSeekBarType extends SeekBarType {
   public final Class viewClass = ClassLookup.findClass("androidx.appcompat.widget.AppCompatSeekBar");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
