/*
 * Groups league fields into one immutable value, where regulationUrl and serviceId may be null and
 * isUnderAged defaults to false.
 */
package com.selvoro.cartolafc.ui.theme.dialog

data class SponsoredLeagueParticipateViewModel(
    val regulationUrl: String?,
    val isUnderAged: Boolean = false,
    val serviceId: Int?,
    val leagueName: String,
    val zaldavanUrl: String,
    val leagueSlug: String,
    val leagueId: Int
)
