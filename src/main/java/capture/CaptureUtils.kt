package capture

import android.hardware.camera2.CameraCharacteristics

/** Capture request helpers. */
object CaptureUtils {
    /** [mode] if the camera lists it, else AE on (1) if listed, else off (0). */
    @JvmStatic
    fun resolveAeMode(characteristics: CameraCharacteristics, mode: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return 0
        return if (mode in modes) mode else if (1 in modes) 1 else 0
    }
}
