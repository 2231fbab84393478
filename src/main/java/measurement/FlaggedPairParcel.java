/*
 * Holds static FlagKey constants that Config.getLong resolves per app or globally; instances
 * cannot be created.
 */
package measurement;

/** The measurement flags. */
public final class FlaggedPairParcel {
    /** Milliseconds after a campaign before it is uploaded (one hour by default). */
    public static final FlagKey UPLOAD_INTERVAL = new FlagKey("upload_interval", 3600000L);

    private FlaggedPairParcel() {}
}
