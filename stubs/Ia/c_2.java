// Stand-in for Flutter's BasicMessageChannel.Reply.
package Ia;

/** Receives the decoded reply to a message. */
public interface c_2 {
    void f(Object reply);
}
