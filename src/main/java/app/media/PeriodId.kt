/*
 * Period identifier as a data class; an ad group index of -1 means the period is not an ad.
 */
package app.media

/** Identifies a period, and an ad group within it when [adGroupIndex] is not -1. */
data class PeriodId(val periodUid: Any, val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
