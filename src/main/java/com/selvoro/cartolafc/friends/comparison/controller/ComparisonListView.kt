package com.selvoro.cartolafc.friends.comparison.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.matches.matches.repository.Match
import elravex.lineup.cards.LineupItem

interface ComparisonListView {

    fun hide()

    val itemsObservable: MutableLiveData<List<LineupItem>>

    val stickyAdObservable: MutableLiveData<AdvertisementViewModel>

    /**
     * The two teams, the status and the match list are all required. isPro is the only flag passed
     * alongside them.
     */
    fun showContent(
        team1: LineUpClosedMarketOutput,
        team2: LineUpClosedMarketOutput,
        status: StatusEnum,
        matches: List<Match>,
        isPro: Boolean,
        friendSticky: AdvertisementConfig?
    )

    companion object {
        const val INITIAL = 0
    }
}
