package app.audio

/** Audio-source callback of a recorder: its error listener and the recorder state it updates. */
class AudioCallbackHolder(val errorListener: Any?, val recorder: Any?)
