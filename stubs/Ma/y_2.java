// Stand-in for the CameraX Flutter plugin's CaptureRequestKeySupportedType (pigeon enum).
package Ma;

/** Capture request keys Dart can name; the host supports only CONTROL_AE_LOCK. */
public enum y_2 {
    CONTROL_AE_LOCK,
    CONTROL_AWB_LOCK
}
