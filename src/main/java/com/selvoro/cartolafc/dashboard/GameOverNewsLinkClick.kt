/*
 * Forwards a news item tap to onLinkClick with the link string only; the Int argument is not
 * passed on.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsView

internal class GameOverNewsLinkClick(
    private val listener: GameOverNewsView?,
) : Function2<String, Int, Unit> {
    override fun invoke(
        p1: String,
        p2: Int,
    ) {
        listener?.onLinkClick(p1)
    }
}
