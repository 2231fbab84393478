/*
 * Round-trips ImageParcel through an Android Parcel: a Rect payload survives, the mime type reads
 * back as "image/png", and CREATOR.newArray returns an array of the requested size.
 */
package app.image

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageParcelTest {
    @Test
    fun imageParcelRoundTrips() {
        val p = Parcel.obtain()
        p.writeParcelable(ImageParcel(Rect(1, 2, 3, 4)), 0)
        p.setDataPosition(0)
        val back = p.readParcelable(ImageParcel::class.java.classLoader, ImageParcel::class.java)!!
        assertEquals("image/png", back.mimeType)
        assertEquals(Rect(1, 2, 3, 4), back.payload)
        assertEquals(2, ImageParcel.CREATOR.newArray(2).size)
    }

    @Test
    fun imageParcelKeepsNulls() {
        val p = Parcel.obtain()
        ImageParcel(null as Parcelable?).writeToParcel(p, 0)
        p.writeString(null)
        p.writeParcelable(null, 0)
        p.setDataPosition(0)
        val a = ImageParcel.CREATOR.createFromParcel(p)
        val b = ImageParcel.CREATOR.createFromParcel(p)
        // The record hand-written with a null string reads back with a null mimeType, so the type
        // is read from the parcel; together the two reads consume exactly the written bytes.
        assertEquals(listOf("image/png", null, null, null), listOf(a.mimeType, a.payload, b.mimeType, b.payload))
        assertEquals(p.dataSize(), p.dataPosition())
    }
}
