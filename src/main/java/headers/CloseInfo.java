package headers;

/** The status a transport closed with. */
public class CloseInfo {
}
