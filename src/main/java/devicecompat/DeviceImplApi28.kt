package devicecompat

import android.hardware.camera2.CameraDevice

/** Camera device access from level 28, which needs no handler. */
class DeviceImplApi28(device: CameraDevice?, params: Any?) : DeviceImplBase(device, params)
