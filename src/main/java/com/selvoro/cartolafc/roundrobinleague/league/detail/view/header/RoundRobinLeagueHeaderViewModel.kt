/*
 * Carries the values shown in the league header, with defaults for the striped background, the
 * trophy placeholder and their Portuguese accessibility descriptions.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.header

/**
 * Callers must pass every field without a default, including the nullable privacy, description and
 * ownerName; ownerImage and the sponsor image fields default to null.
 */
data class RoundRobinLeagueHeaderViewModel(
	val trophyUrl: String,
	val name: String,
	val duration: String,
	val privacy: String?,
	val participants: String,
	val description: String?,
	val showEditTrophyButton: Boolean,
	val isSponsored: Boolean,
	val backgroundImage: Int = R.drawable.bg_stripes_round_robin,
	val backgroundImageDescription: String = "Imagem de fundo com listras verticais bejes e brancas intercaladas.",
	val trophyPlaceholder: Int = R.drawable.thropy_placeholder,
	val trophyContentDescription: String = "Ilustração do troféu da liga.",
	val ownerName: String?,
	val ownerImage: String? = null,
	val sponsorBackgroundImageUrl: String? = null,
	val sponsorBackgroundImageDescription: String? = null
)
