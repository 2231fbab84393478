/*
 * Immutable record of a started TOTP enrollment; every field is final and set only by the
 * constructor.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

/** The result of starting a TOTP enrollment: the shared key and how codes are made. */
public class EnrollmentInfo {
    public final String sharedKey;
    public final String algorithm;
    /**
     * Number of digits in each generated code, as TOTP defines it.
     */
    public final int codeLength;
    /**
     * Length of the TOTP time step; the code changes each step.
     */
    public final int interval;
    public final long deadline;
    public final String session;
    public final FirebaseAuth auth;

    public EnrollmentInfo(String sharedKey, String algorithm, int codeLength, int interval, long deadline, String session, FirebaseAuth auth) {
        this.sharedKey = sharedKey;
        this.algorithm = algorithm;
        this.codeLength = codeLength;
        this.interval = interval;
        this.deadline = deadline;
        this.session = session;
        this.auth = auth;
    }
}
