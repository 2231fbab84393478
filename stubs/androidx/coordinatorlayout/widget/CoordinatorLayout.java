// Stand-in for AndroidX CoordinatorLayout (androidx.coordinatorlayout.widget.CoordinatorLayout): a view group keeping the last insets, whose children have their own layout params.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import layout.ChildLayoutParams;
import viewcompat.InsetsState;

/** A view group that keeps the last applied insets (P) and whether it draws the status bar area (Q). */
public class CoordinatorLayout extends ViewGroup {
    public InsetsState P;
    public boolean Q;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ChildLayoutParams ? p : new ChildLayoutParams(p.width, p.height, null);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ChildLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child fills the whole box; CoordinatorLayout places children by their
            // behavior, anchor, gravity and margins.
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
