/*
 * Creates nine EventSinks from one tag. The plain verbose, debug, info, error and warning sinks
 * use the tag as given. The monitored and local variants append ".monitored" or ".local", so with
 * tag "FA" a monitored error logs at ERROR under "FA.monitored".
 */
package measurement;

import android.util.Log;

/** The measurement log's sinks by level; monitored and local ones log under their own tags. */
public class EventTables {
    public final EventSink verbose, debug, info, error, monitoredError, localError, warning, monitoredWarning, localWarning;

    public EventTables(String tag) {
        verbose = new EventSink(Log.VERBOSE, tag);
        debug = new EventSink(Log.DEBUG, tag);
        info = new EventSink(Log.INFO, tag);
        error = new EventSink(Log.ERROR, tag);
        monitoredError = new EventSink(Log.ERROR, tag + ".monitored");
        localError = new EventSink(Log.ERROR, tag + ".local");
        warning = new EventSink(Log.WARN, tag);
        monitoredWarning = new EventSink(Log.WARN, tag + ".monitored");
        localWarning = new EventSink(Log.WARN, tag + ".local");
    }
}
