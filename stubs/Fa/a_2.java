// Stand-in for Flutter's ActivityAware (Fa.a_2): a plugin told when an Activity comes and goes.
package Fa;

/** Activity-aware plugin contract. */
public interface a_2 {
    void onAttachedToActivity(b_2 binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(b_2 binding);

    void onDetachedFromActivity();
}
