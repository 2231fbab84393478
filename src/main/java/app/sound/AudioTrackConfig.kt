package app.sound

/** The format an audio track was set up with. */
data class AudioTrackConfig(val sampleRate: Int, val channelCount: Int)
