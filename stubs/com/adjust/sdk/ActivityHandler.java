// Stand-in for the Adjust SDK activity handler (com.adjust.sdk.ActivityHandler): no analytics service here; it keeps the settings it was given.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class ActivityHandler {
    public final List<AdjustThirdPartySharing> thirdPartySharings = new ArrayList<>();

    /** Hands a third-party-sharing setting to the handler. */
    public static void U(AdjustThirdPartySharing sharing, ActivityHandler handler) {
        synchronized (handler.thirdPartySharings) {
            handler.thirdPartySharings.add(sharing);
        }
    }
}
