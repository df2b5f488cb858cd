/*
 * Describes one team row for display: crest and avatar URLs with drawable fallbacks, names,
 * ranking position and total score. It also carries an optional round score and scored-players
 * text, and both default to null.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

data class LeagueTeamItemViewModel(
    val id: Int,
    val crestUrl: String,
    val userAvatar: String,
    val teamName: String,
    val showPro: Boolean,
    val userName: String,
    val scoreTotal: ScoreViewModel,
    val position: String,
    val showWithoutCaptainFlag: Boolean,
    val isLineupReady: Boolean?,
    val scoredPlayers: String? = null,
    val scoreRound: ScoreViewModel? = null,
    val crestPlaceHolderResId: Int = R.drawable.ic_shield,
    val userAvatarPlaceHolderResId: Int = R.drawable.ic_user_avatar_placeholder,
)
