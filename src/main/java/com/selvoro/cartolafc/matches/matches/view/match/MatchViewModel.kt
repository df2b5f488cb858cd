/*
 * Carries the values MatchLayout.bindMatch draws for one match card, with the optional source
 * Match kept alongside.
 */
package com.selvoro.cartolafc.matches.matches.view.match

import com.selvoro.cartolafc.matches.matches.repository.Match

data class MatchViewModel(
    val title: String,
    val showLiveLabel: Boolean,
    val house: ClubViewModel,
    val visitor: ClubViewModel,
    val description: String?,
    val match: Match?,
    val isValid: Boolean
) {
    /**
     * The leading newline puts each model on its own line when a list of them is logged.
     */
    override fun toString(): String =
        "\nMatchViewModel(title='$title', showLiveLabel=$showLiveLabel, house=$house, visitor=$visitor, " +
            "description=$description, match=$match, isValid=$isValid)"
}
