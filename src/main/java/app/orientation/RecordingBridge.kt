package app.orientation

import recording.Recorder
import wireframe.WireframeMapper

/** Links pointer input to a [recorder], with the [mapper] for the touched elements. */
class RecordingBridge(val recorder: Recorder, val mapper: WireframeMapper?)
