// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package Ia;

/** Handles one decoded message and answers through reply. */
public interface b_2 {
    void b(Object message, c_2 reply);
}
