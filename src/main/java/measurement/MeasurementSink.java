/*
 * Keeps a MeasurementCore and hands out its scheduler, read fresh from the core on each call.
 */
package measurement;

/** The client-side entry for events. */
public class MeasurementSink {
    public MeasurementCore core;

    public MeasurementSink(MeasurementCore core) {
        this.core = core;
    }

    public Scheduler getScheduler() {
        return core.scheduler;
    }
}
