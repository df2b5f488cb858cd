/*
 * Models the two kinds of round-score row shown by ResultsAdapter. Each subclass passes all its
 * display fields up to the sealed base, so the adapter reads a single shape.
 */
package app.roundresult

import androidx.annotation.ColorRes

internal sealed class RoundScoreItem(
    open val scoredCountText: String?,
    open val scoreText: String,
    @ColorRes open val scoreColorResId: Int,
    open val showMineLiaButton: Boolean,
    open val round: Int,
    open val teamValuation: String?,
    @ColorRes open val teamValuationColorResId: Int
) {

    val viewType = 100

    /**
     * Partials always has showMineLiaButton false and round 0.
     */
    internal data class Partials(
        override val scoredCountText: String,
        override val scoreText: String,
        @ColorRes override val scoreColorResId: Int,
        override val teamValuation: String?,
        @ColorRes override val teamValuationColorResId: Int
    ) : RoundScoreItem(
        scoredCountText,
        scoreText,
        scoreColorResId,
        false,
        0,
        teamValuation,
        teamValuationColorResId
    )

    /**
     * Finished sets count text and valuation to null, so the adapter hides both containers. It
     * also fixes the score color to the primary active text color.
     */
    internal data class Finished(
        override val scoreText: String,
        override val round: Int,
        override val showMineLiaButton: Boolean
    ) : RoundScoreItem(
        null,
        scoreText,
        R.color.ui_text_active_primary,
        showMineLiaButton,
        round,
        null,
        R.color.ui_text_active_tertiary
    )
}
