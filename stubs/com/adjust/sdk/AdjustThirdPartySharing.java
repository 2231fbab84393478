// Stand-in for the Adjust SDK third-party-sharing setting (com.adjust.sdk.AdjustThirdPartySharing): whether sharing is enabled.
package com.adjust.sdk;

public class AdjustThirdPartySharing {
    public final Boolean isEnabled;

    public AdjustThirdPartySharing(Boolean isEnabled) { this.isEnabled = isEnabled; }
}
