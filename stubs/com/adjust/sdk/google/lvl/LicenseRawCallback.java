// Stand-in for the Adjust SDK (com.adjust.sdk.google.lvl.LicenseRawCallback): told a licence server response.
package com.adjust.sdk.google.lvl;

/** Told the raw licence response or the error code. */
public interface LicenseRawCallback {
    void onLicenseDataReceived(int responseCode, String signedData, String signature);

    void onError(int errorCode);
}
