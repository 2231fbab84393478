package compose

import wireframe.WireframeView

/** One Compose element and the wireframe view it grows into. */
class ComposeEntry(val view: WireframeView)
