package callback;

/** A handle on an API client. */
public class ClientHandle {
}
