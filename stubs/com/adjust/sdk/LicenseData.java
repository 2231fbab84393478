// Stand-in for the Adjust SDK (com.adjust.sdk.LicenseData): a licence server response as received.
package com.adjust.sdk;

/** A licence response: its code, and the signed data and signature when given. */
public class LicenseData {
    public final String signedData;
    public final String signature;
    public final int responseCode;

    public LicenseData(String signedData, String signature, int responseCode) {
        this.signedData = signedData;
        this.signature = signature;
        this.responseCode = responseCode;
    }
}
