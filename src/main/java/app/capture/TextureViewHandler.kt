/*
 * Treats TextureView as a RenderableViewType built with 0, giving priority 1 and the SURFACE
 * render type for any view.
 */
package app.capture

import android.view.TextureView
import android.view.View
import model.RenderType
import viewtype.RenderableViewType

class TextureViewHandler : RenderableViewType(0) {
    override fun getPriority(view: View): Int = 1

    override fun getViewClass(): Class<*> = TextureView::class.java

    override fun getRenderType(view: View): RenderType = RenderType.SURFACE
}
