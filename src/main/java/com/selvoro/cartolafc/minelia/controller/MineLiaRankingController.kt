package com.selvoro.cartolafc.minelia.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse
import com.selvoro.cartolafc.ranking.Ranking
import minelia.MineLiaHeaderViewModel

/**
 * Shows and hides the post-round ranking section.
 */
interface MineLiaRankingController {

    fun show(
        lineUpOutput: LineUpOutput, mineLiaResponse: MineLiaResponse?, showRankingAd: Boolean,
        previousRanking: Ranking?, clubs: List<Club>, pagseguroAppId: String, lastPagSeguroOrder: Int?
    )

    val observable: MutableLiveData<MineLiaHeaderViewModel>

    fun hide()

    companion object {
        const val DEFAULT = 0
    }
}
