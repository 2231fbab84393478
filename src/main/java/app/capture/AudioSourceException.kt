package app.capture

/** An error of the audio source. */
class AudioSourceException(message: String) : Exception(message)
