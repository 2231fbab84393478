package transport;

/** A transport frame. */
public class Frame {
}
