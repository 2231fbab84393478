package app.video

/** An event of a recording (start, status, finalize...). */
class RecordEvent(val type: String)
