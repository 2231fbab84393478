// Stand-in for AndroidX CameraX (androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk): needs torch for 3A with flash.
package androidx.camera.camera2.internal.compat.quirk;

import android.hardware.camera2.CameraCharacteristics;

/** Marks a camera that needs the torch during 3A updates; holds its characteristics. */
public class TorchFlashRequiredFor3aUpdateQuirk {
    public final CameraCharacteristics a;

    public TorchFlashRequiredFor3aUpdateQuirk(CameraCharacteristics characteristics) {
        a = characteristics;
    }
}
