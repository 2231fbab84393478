/*
 * Reports the Compose ComposeView class, looked up by name, so it is treated as a ViewGroupType.
 */
package app.capture;

import lookup.ClassLookup;
import viewtype.ViewGroupType;

public final class ComposeViewType extends ViewGroupType {
   public final Class viewClass = ClassLookup.findClass("androidx.compose.ui.platform.ComposeView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
