// Stand-in for AndroidX Fragment (androidx.fragment.app.DefaultSpecialEffectsController, shrunk name h).
package androidx.fragment.app;

/** The default controller. */
public class h extends SpecialEffectsController {
}
