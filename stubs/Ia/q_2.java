// Stand-in for Flutter's MethodChannel.Result (Ia.q_2): the reply to one method call.
package Ia;

/** The answer to one method call. */
public interface q_2 {
    /** Success with result. */
    void a(Object result);

    void notImplemented();
}
