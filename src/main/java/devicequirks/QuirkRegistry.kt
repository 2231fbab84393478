/*
 * Picks the device quirks once, at class initialization, from Build.BRAND and Build.MODEL; the set
 * stays until something reassigns quirks.
 */
package devicequirks

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import camera.QuirkSet

/** The device-wide camera quirks, found from the build's brand and model. */
object QuirkRegistry {
    private val cropModels = setOf("SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M")

    @JvmStatic
    var quirks: QuirkSet = QuirkSet(
        if (Build.BRAND.equals("samsung", true) && Build.MODEL.uppercase() in cropModels) listOf(ExtraCroppingQuirk()) else emptyList(),
    )
}
