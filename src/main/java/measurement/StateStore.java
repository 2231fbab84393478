/*
 * The atomic fields let threads read and replace the campaign and its time without locking; the
 * reference starts null and the time 0.
 */
package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Stored campaign state: the last campaign URI and when it was set (0 when never). */
public class StateStore {
    public final AtomicReference<String> lastCampaign = new AtomicReference<>();
    public final AtomicLong campaignTime = new AtomicLong();
}
