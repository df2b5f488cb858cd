/*
 * Holds one club's values for a match card, where a null results, position or score hides its
 * view.
 */
package com.selvoro.cartolafc.matches.matches.view.match

import com.selvoro.cartolafc.matches.matches.view.match.result.ResultViewModel

data class ClubViewModel(
    val results: List<ResultViewModel>?,
    val position: String?,
    val crestUrl: String,
    val score: String?,
    val invisibleScore: Boolean
) {
    /**
     * Builds a club with only crest and score, so results and position stay hidden.
     */
    constructor(crestUrl: String, score: String) : this(null, null, crestUrl, score, false)
}
