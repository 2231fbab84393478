package jobs

import android.content.Context

/** Schedules jobs for a context. */
class JobManager(val context: Context)
