// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment): used only as a type here.
package androidx.fragment.app;

public class Fragment {
}
