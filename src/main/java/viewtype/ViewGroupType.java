/*
 * A ViewHandler descriptor whose view class is ViewGroup. The int constructor only passes its
 * argument on to the ViewHandler constructor.
 */
package viewtype;

import android.view.ViewGroup;

import handlers.ViewHandler;

/** The view-group descriptor; the root builds the child nodes of every group. */
public class ViewGroupType extends ViewHandler {
    public ViewGroupType() {
    }

    public ViewGroupType(int unused) {
        super(unused);
    }

    @Override
    public Class<?> getViewClass() {
        return ViewGroup.class;
    }
}
