/*
 * Holds one list card's data: an id required by DeviceListView, an optional list of league
 * recommendation items and an empty-state flag; marked Serializable.
 */
package com.selvoro.cartolafc.competition.actives.view.recommendationleague

import listview.DeviceListView
import com.selvoro.cartolafc.leaguerecommendation.view.LeagueRecommendationItem
import java.io.Serializable

data class RecommendationLeagueCardViewModel(
    override val id: Int,
    val list: List<LeagueRecommendationItem>?,
    val showRecommendationLeagueEmptyState: Boolean,
) : DeviceListView, Serializable
