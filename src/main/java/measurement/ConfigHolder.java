/*
 * Passes the MeasurementCore straight to ChannelHolder's constructor and adds no members.
 */
package measurement;

import base.ChannelHolder;

/** A part of the measurement core that logs through the core's sinks. */
public class ConfigHolder extends ChannelHolder {
    public ConfigHolder(MeasurementCore core) {
        super(core);
    }
}
