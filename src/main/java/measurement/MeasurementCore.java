/*
 * Holds the services that the measurement classes share, as public fields: the Scheduler passed
 * in, and a new StateStore, Clock, Config and EventTables tagged "FA". The two static checks let
 * callers fail fast with IllegalStateException when a component reference is null.
 */
package measurement;

import clock.Clock;

/** Root of the measurement service: its worker, stored state, clock, flags and log. */
public class MeasurementCore {
    public Scheduler scheduler;
    public StateStore stateStore = new StateStore();
    public Clock clock = new Clock();
    public Config config = new Config();
    public EventTables logger = new EventTables("FA");
    /** Set while data collection is switched off. */
    public boolean suppressed;

    public MeasurementCore(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    /** Throws IllegalStateException when the component is missing. */
    public static void ensureInitialized(Object component) {
        // Only null is rejected; any non-null object passes.
        if (component == null) throw new IllegalStateException("Component not initialized");
    }

    /** Throws IllegalStateException when the component is missing. */
    public static void ensureCreated(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
