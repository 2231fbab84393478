// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package Ia;

/** Handles one method call and answers through result. */
public interface p_2 {
    void onMethodCall(o_2 call, q_2 result);
}
