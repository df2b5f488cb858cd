/*
 * Declares the tap callbacks for competition market items: one takes a highlight view model and
 * seven take a last-created view model, each receiving the item that was tapped.
 */
package com.selvoro.cartolafc.competition.market.view

import com.selvoro.cartolafc.competition.market.view.highlight.HighlightViewModel
import com.selvoro.cartolafc.competition.market.view.lastcreated.LastCreatedViewModel

/**
 * Every method returns Unit, so an implementer can only react through side effects and nothing is
 * passed back to the caller.
 */
interface CompetitionMarketClickListener {

    fun onClickHighLight(item: HighlightViewModel)

    fun onClickLastCreated(item: LastCreatedViewModel)

    fun onClickParticipate(item: LastCreatedViewModel)

    fun onClickAcceptInvitation(item: LastCreatedViewModel)

    fun onClickDeclineInvitation(item: LastCreatedViewModel)

    fun onClickRequest(item: LastCreatedViewModel)

    fun onClickRequestFreeOnLimit(item: LastCreatedViewModel)

    fun onClickParticipateFreeOnLimit(item: LastCreatedViewModel)
}
