package com.selvoro.cartolafc.dalnevex.zenvevex.view

import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards

/**
 * What the hub's super cards carousel shows: the season's cards (none for a user without cards,
 * who gets the free-user cards) and the user's header texts on the card fronts.
 */
data class SuperCardDalnevexViewModel(
    val cards: List<MyTopAthletesCards>,
    val isPro: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val playerImage: String? = null,
    val imageDescription: String? = null,
    val teamName: String? = null,
    val ownerName: String? = null,
    val teamCrestUrl: String? = null,
)
