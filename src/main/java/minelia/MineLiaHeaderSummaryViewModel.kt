/*
 * Carries the text for a header summary of last score and patrimony; each has an optional variance
 * text, accessibility description, image id, color id and average.
 */
package minelia

data class MineLiaHeaderSummaryViewModel(
    val summaryRound: String,
    val lastScore: String,
    val lastScoreVariance: String?,
    val lastScoreVarianceContentDescription: String?,
    val lastScoreVarianceImageResId: Int?,
    val lastScoreVarianceColorResId: Int?,
    val averageScore: String?,
    val patrimony: String,
    val patrimonyVariance: String?,
    val patrimonyVarianceContentDescription: String?,
    val patrimonyVarianceImageResId: Int?,
    val patrimonyVarianceColorResId: Int?,
    val averagePatrimony: String?
)
