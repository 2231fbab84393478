package seek

/** A byte source that can be read ahead without consuming. */
interface MediaInput {
    /** Offset of the next byte to read. */
    val position: Long

    /** Total length of the input in bytes. */
    val length: Long

    /**
     * Copies [length] bytes from the peek point into [target] at [offset] without moving [position].
     * Returns false at the end of input when [allowEndOfInput], else throws EOFException.
     */
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
