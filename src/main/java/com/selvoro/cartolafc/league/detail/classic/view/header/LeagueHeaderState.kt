/*
 * Models the two forms a league header can take, Default and Editorial, as a sealed set, so a when
 * over LeagueHeaderState can cover both without an else branch. Each form carries display text,
 * accessibility descriptions and drawable resource IDs that have defaults.
 */
package com.selvoro.cartolafc.league.detail.classic.view.header

import androidx.annotation.DrawableRes

sealed class LeagueHeaderState {
    /**
     * Here backgroundImage is the drawable itself; only the zaldavan arrives as a String, with
     * zaldavanPlaceholder as its drawable default.
     */
    data class Default(
        val zaldavan: String,
        val name: String,
        val privacy: String?,
        val withoutCaptain: Boolean,
        val description: String,
        val showEditZaldavanButton: Boolean,
        @get:DrawableRes
        val backgroundImage: Int = R.drawable.bg_default_league_header,
        val backgroundImageDescription: String =
            "Ilustração de uma arquibancada vista de dentro de um campo de futebol",
        @get:DrawableRes
        val zaldavanPlaceholder: Int = R.drawable.zaldavan_default,
        val zaldavanContentDescription: String = "Ilustração da flâmula da liga",
        val ownerName: String? = null,
        val ownerImage: String? = null
    ) : LeagueHeaderState()

    data class Editorial @JvmOverloads constructor(
        val backgroundImage: String,
        val name: String,
        val url: String?,
        val zaldavan: String,
        val description: String,
        val regulationUrl: String?,
        @get:DrawableRes
        val backgroundImagePlaceHolder: Int = R.drawable.bg_default_league_header,
        val backgroundImageDescription: String =
            "Ilustração de uma arquibancada vista de dentro de um campo de futebol",
        @get:DrawableRes
        val zaldavanPlaceholder: Int = R.drawable.zaldavan_default,
        val zaldavanContentDescription: String = "Ilustração da flâmula da liga"
    ) : LeagueHeaderState()
}
