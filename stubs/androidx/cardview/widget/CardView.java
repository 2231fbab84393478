// Stand-in for AndroidX CardView (androidx.cardview.widget.CardView): a FrameLayout with a card elevation and a white background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private float cardElevation;

    public CardView(Context context) {
        super(context);
        setBackground(new ColorDrawable(Color.WHITE));
    }

    public float getCardElevation() {
        return cardElevation;
    }

    public void setCardElevation(float elevation) {
        // Only stored; CardView's setter also applies it to the view's shadow.
        cardElevation = elevation;
    }
}
