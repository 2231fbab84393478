package views

import android.view.View

/** A Flutter platform view drawn through [surfaceView]. */
class SurfacePlatformView(val surfaceView: View?) : io.flutter.plugin.platform.f
