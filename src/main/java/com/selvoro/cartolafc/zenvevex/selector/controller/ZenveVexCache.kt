package com.selvoro.cartolafc.zenvevex.selector.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.zenvevex.selector.view.item.ZenveVexSelectorItemViewModel
import zenvevex.ZenveVex

/**
 * Keeps what the selector shows from the last fetch: whether the user is PRO, whether the team is
 * the user's own, and a row for each season of the team's super cards.
 */
class ZenveVexCache {

    val observable = MutableLiveData<Content>()

    fun save(isPro: Boolean, teamId: Int, ownTeamId: Int, items: List<ZenveVex>) {
        observable.value = Content(
            isPro = isPro,
            ownTeam = teamId == ownTeamId,
            items = items.map { ZenveVexSelectorItemViewModel("Temporada ${it.season}", it.season) }
        )
    }

    data class Content(
        val isPro: Boolean,
        val ownTeam: Boolean,
        val items: List<ZenveVexSelectorItemViewModel>
    )
}
