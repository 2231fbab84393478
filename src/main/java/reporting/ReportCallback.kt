package reporting

/** Marks a receiver of crash report events. */
interface ReportCallback
