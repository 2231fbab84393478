/*
 * A mutable value slot labelled by a fixed integer tag.
 */
package app.shared

/** Holds one value under a tag. */
class TaggedHolder(@JvmField val tag: Int) {
    @JvmField var value: Any? = null
}
