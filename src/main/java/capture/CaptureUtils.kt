/*
 * Picks an auto-exposure mode the camera lists, falling back instead of ever sending an unlisted
 * mode.
 */
package capture

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata

/** Capture request helpers. */
object CaptureUtils {
    /** [mode] if the camera lists it, else AE on (1) if listed, else off (0). */
    @JvmStatic
    fun resolveAeMode(characteristics: CameraCharacteristics, mode: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return CameraMetadata.CONTROL_AE_MODE_OFF
        // For example, mode 2 with available modes [0, 1] gives 1, and with [0] alone gives 0.
        return if (mode in modes) mode else if (CameraMetadata.CONTROL_AE_MODE_ON in modes) CameraMetadata.CONTROL_AE_MODE_ON else CameraMetadata.CONTROL_AE_MODE_OFF
    }
}
