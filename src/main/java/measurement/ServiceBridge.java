/*
 * Forwards events to the info sink of a MeasurementCore, with the timestamp in the message.
 */
package measurement;

import android.os.Bundle;

/** The service-side entry for events. */
public class ServiceBridge {
    public final Object core;

    public ServiceBridge(MeasurementCore core) {
        this.core = core;
    }

    /** Logs the event on the core's info sink; the two flags are not used here. */
    public void logEventInternal(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestampMillis) {
        // core is declared as Object, so it is cast back here to reach the logger.
        EventTables log = ((MeasurementCore) core).logger;
        MeasurementCore.ensureInitialized(log);
        // E.g. origin "app" and name "open" at 5 print "Logging event at 5: app, open, " followed
        // by the params bundle.
        log.info.logWithThreeArgs("Logging event at " + timestampMillis, origin, name, params);
    }
}
