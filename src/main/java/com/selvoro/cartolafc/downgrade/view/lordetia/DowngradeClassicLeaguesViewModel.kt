package com.selvoro.cartolafc.downgrade.view.lordetia

import java.io.Serializable

/**
 * A view model to be used with [DowngradeClassicLeaguesFragment].
 *
 * @param leagues The list of leagues to show.
 * @param showKnockoutOrChallengeDisclaimer Whether we need to show the knockout or challenge disclaimer.
 */
data class DowngradeClassicLeaguesViewModel(
    val leagues: List<DowngradeLordeTiaViewModel>,
    val showKnockoutOrChallengeDisclaimer: Boolean
) : Serializable
