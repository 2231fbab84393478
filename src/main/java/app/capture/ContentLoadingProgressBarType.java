/*
 * Reports ContentLoadingProgressBar, resolved by name, as the view class of this ProgressBarType
 * subclass.
 */
package app.capture;

import lookup.ClassLookup;

public final class ContentLoadingProgressBarType extends ProgressBarType {
   public final Class viewClass = ClassLookup.findClass("androidx.core.widget.ContentLoadingProgressBar");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
