/*
 * Supplies the class whose loader reads image parcel payloads.
 */
package app.image

/** Gives the class whose loader reads an image's payload. */
object EmptyParcel {
    fun loaderClass(): Class<*> = EmptyParcel::class.java
}
