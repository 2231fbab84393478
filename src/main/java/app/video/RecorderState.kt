/*
 * Holds mutable recorder state; the audio amplitude starts at zero.
 */
package app.video

/** State a recorder shows while recording. */
class RecorderState {
    var audioAmplitude = 0.0
}
