/*
 * Immutable display state for one challenge row: scores, status text, and the crest URL, name and
 * name color resource for the leader and partner on each side. The show flags decide which
 * optional parts appear.
 */
package adapters

data class ChallengeItemViewModel(
    val id: Int,
    val showPresidentFlag: Boolean,
    val name: String,
    val date: String,
    val showScore: Boolean,
    val challengerScore: String,
    val opponentScore: String,
    val challengerLeaderCrestUrl: String,
    val challengerLeaderName: String,
    val challengerLeaderNameColorResId: Int,
    val challengerPartnerCrestUrl: String,
    val challengerPartnerName: String,
    val challengerPartnerNameColorResId: Int,
    val opponentLeaderCrestUrl: String,
    val opponentLeaderName: String,
    val opponentLeaderNameColorResId: Int,
    val opponentPartnerCrestUrl: String,
    val opponentPartnerName: String,
    val opponentPartnerNameColorResId: Int,
    val showStatusMessage: Boolean,
    val statusMessage: String,
    val showPartialResult: Boolean,
    val crestPlaceholderResId: Int = R.drawable.ic_team_crest_placeholder
)
