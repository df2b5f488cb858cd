/*
 * Supplies a new LeagueActionsPresenter, typed only as LordeTiaDetailView, each time this object
 * is invoked as a function.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.league.actions.LeagueActionsPresenter
import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaDetailView

internal object ActionButtonPresenterProvider : () -> LordeTiaDetailView {

    override fun invoke(): LordeTiaDetailView {
        return LeagueActionsPresenter()
    }
}
