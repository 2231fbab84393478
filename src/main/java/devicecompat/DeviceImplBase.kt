package devicecompat

import android.hardware.camera2.CameraDevice

/** Camera device access for levels before 28; [params] carries the callback handler. */
open class DeviceImplBase(val device: CameraDevice?, val params: Any?)
