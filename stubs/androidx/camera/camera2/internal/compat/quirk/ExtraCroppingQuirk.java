// Stand-in for AndroidX CameraX (androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk): marks devices that crop extra.
package androidx.camera.camera2.internal.compat.quirk;

/** Marks a device whose camera crops more than asked. */
public class ExtraCroppingQuirk {
}
