// Stand-in for AppCompat SwitchCompat (androidx.appcompat.widget.SwitchCompat): a CompoundButton with track and thumb drawables.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class SwitchCompat extends CompoundButton {
    private Drawable track;
    private Drawable thumb;

    public SwitchCompat(Context context) {
        super(context);
    }

    public Drawable getTrackDrawable() {
        return track;
    }

    public void setTrackDrawable(Drawable drawable) {
        // Only stored, never drawn; AppCompat's switch draws it and redoes its layout.
        track = drawable;
    }

    public Drawable getThumbDrawable() {
        return thumb;
    }

    public void setThumbDrawable(Drawable drawable) {
        thumb = drawable;
    }
}
