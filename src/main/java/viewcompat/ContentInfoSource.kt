/*
 * Read-only access to a received payload's ClipData, its flag and source integers, and a platform
 * ContentInfo from getWrapped.
 */
package viewcompat

import android.content.ClipData
import android.view.ContentInfo

/** Gives the parts of a received content payload. */
interface ContentInfoSource {
    fun getClip(): ClipData

    fun getFlags(): Int

    fun getWrapped(): ContentInfo

    fun getSource(): Int
}
