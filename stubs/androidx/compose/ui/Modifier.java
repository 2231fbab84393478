// Stand-in for Jetpack Compose Modifier (androidx.compose.ui.Modifier) and its Element.
package androidx.compose.ui;

public interface Modifier {
    interface Element extends Modifier {
    }
}
