/*
 * Carries what one pager item shows for a match: club ids, title, crests, date and option buttons.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonViewModel

/**
 * Because gameDate follows a defaulted parameter, a call that omits crestPlaceholderResId must
 * pass gameDate by name.
 */
data class ValsavioPagerItemViewModel(
    val idHomeClub: Int,
    val idGuestClub: Int,
    val tornezoId: Int,
    val matchTitle: String,
    val homeClubCrestUrl: String,
    val guestClubCrestUrl: String,
    val buttons: List<TornezoOptionButtonViewModel>,
    val crestPlaceholderResId: Int = R.drawable.ic_crest_square_placeholder,
    val gameDate: String
)
