/*
 * Holds a channel's shutdown flags and open transports as plain fields, advanced by the two static
 * helpers. maybeShutdownNow empties the transports only after a forced shutdown. maybeTerminate
 * sets closed only when all three of its conditions hold together, so it has to run again after
 * any change that could complete them.
 */
package channel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** A channel's lifecycle: shut down, then its transports terminate, then it is closed. */
public class ChannelImpl {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    /** Set once the transports have shut down. */
    public boolean terminated;
    /** Set by a forced shutdown: open transports are then dropped at once. */
    public boolean shutdownNow;
    /** False once name resolution is stopped. */
    public boolean active = true;
    /** Set when the channel has fully terminated. */
    public boolean closed;
    public final Set<Object> transports = new HashSet<>();
    public final InUseTracker inUseTracker = new InUseTracker();
    public final Object inUseKey = new Object();

    /** Stops name resolution unless the channel stays active. */
    public void updateIdle(boolean active) {
        // Only records the flag; maybeTerminate reads it.
        this.active = active;
    }

    /** After a forced shutdown, drops the open transports. */
    public static void maybeShutdownNow(ChannelImpl channel) {
        // Without shutdownNow this does nothing, and the transports stay in the set.
        if (channel.shutdownNow) channel.transports.clear();
    }

    /** Closes the channel once it terminated, stopped resolving and has no transports left. */
    public static void maybeTerminate(ChannelImpl channel) {
        // For example, with terminated true, active false and one transport still open, closed
        // stays false until that set is emptied, such as by maybeShutdownNow after a forced
        // shutdown.
        if (channel.terminated && !channel.active && channel.transports.isEmpty()) channel.closed = true;
    }
}
