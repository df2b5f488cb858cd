package league

import app.diff.Identifiable

/**
 * A league that can be reactivated; isLimitExceeded is null while the user is under the league cap.
 */
data class CompetitionLeagueItem(
    override val id: Int,
    val slug: String,
    val title: String,
    val members: Int?,
    val zaldavan: String,
    val isWithoutCaptain: Boolean,
    val isLimitExceeded: Boolean?
) : Identifiable
