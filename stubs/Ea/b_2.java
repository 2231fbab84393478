// Stand-in for Flutter's FlutterPlugin (Ea.b_2): a plugin attached to and detached from an engine.
package Ea;

/** Engine plugin contract. */
public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
