/*
 * A Runnable that acts on a codec host according to kind. Only kind 13 is handled, and it sets
 * codecReset; any other kind throws when run.
 */
package runners

import codec.CodecHost

/** An action on a codec host chosen by [kind]; kind 13 marks the codec as reset. */
class Runner(private val host: CodecHost, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> host.codecReset = true
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
