/*
 * A single-method interface, so a lambda can supply the proto message.
 */
package records

/** Something that can be turned into a proto message. */
fun interface ProtoSource {
    fun toProto(): Any
}
