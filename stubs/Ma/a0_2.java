// Stand-in for the CameraX Flutter plugin's quality conversion helper.
package Ma;

/** Maps Dart video qualities to CameraX ones. */
public class a0_2 {
    /** The quality at index videoQuality of SD, HD, FHD, UHD, LOWEST, HIGHEST. */
    public static Q.g_2 a0(int videoQuality) {
        return Q.g_2.values()[videoQuality];
    }
}
