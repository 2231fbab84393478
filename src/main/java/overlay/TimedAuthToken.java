package overlay;

/** A unit of work. */
public interface TimedAuthToken extends Runnable {
}
