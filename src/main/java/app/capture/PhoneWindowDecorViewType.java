/*
 * Reports the nested PhoneWindow DecorView class, looked up by name, as a FrameLayoutType view
 * class.
 */
package app.capture;

import lookup.ClassLookup;

public final class PhoneWindowDecorViewType extends FrameLayoutType {
   public final Class viewClass = ClassLookup.findClass("com.android.internal.policy.impl.PhoneWindow$DecorView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
