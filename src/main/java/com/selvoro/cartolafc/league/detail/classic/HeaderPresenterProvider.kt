/*
 * Returns a new LeagueDetailPresenter, exposed only as LordeTiaSummaryView, whenever this provider
 * object is called.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaSummaryView
import league.detail.header.LeagueDetailPresenter

internal object HeaderPresenterProvider : () -> LordeTiaSummaryView {

    override fun invoke(): LordeTiaSummaryView {
        return LeagueDetailPresenter()
    }
}
