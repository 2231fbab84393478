// Stand-in for Flutter's MethodChannel.Result (Ia.q_2): the reply to one method call.
package Ia;

/** Receives the result of a method call. */
public interface q_2 {
    /** Replies with a successful result. */
    void a(Object result);
}
