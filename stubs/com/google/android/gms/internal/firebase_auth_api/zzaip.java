// Stand-in for Firebase Auth's start-TOTP-enrollment response (com.google.android.gms.internal.firebase_auth_api.zzaip).
package com.google.android.gms.internal.firebase_auth_api;

/** Shared key, hash algorithm, code length, code interval, deadline and session of an enrollment. */
public class zzaip extends zzaij {
    private final String sharedKey;
    private final String algorithm;
    private final int codeLength;
    private final int interval;
    private final long deadline;
    private final String session;

    public zzaip(String sharedKey, String algorithm, int codeLength, int interval, long deadline, String session) {
        this.sharedKey = sharedKey;
        this.algorithm = algorithm;
        this.codeLength = codeLength;
        this.interval = interval;
        this.deadline = deadline;
        this.session = session;
    }

    public String zzf() { return sharedKey; }

    public String zze() { return algorithm; }

    public int zzc() { return codeLength; }

    public int zzb() { return interval; }

    public long zzd() { return deadline; }

    public String zza() { return session; }
}
