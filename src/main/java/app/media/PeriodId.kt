package app.media

/** Identifies a period, its window sequence, and an ad group within it when [adGroupIndex] is not -1. */
data class PeriodId(val periodUid: Any, val adGroupIndex: Int = -1, val windowSequence: Long = -1) {
    fun isAd() = adGroupIndex != -1
}
