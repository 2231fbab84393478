// Stand-in for Compose foundation's overscroll modifier element (androidx.compose.foundation): holds its overscroll effect.
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class OverscrollModifierElement implements Modifier.Element {
    private final Object overscrollEffect;

    public OverscrollModifierElement(Object overscrollEffect) {
        this.overscrollEffect = overscrollEffect;
    }
}
