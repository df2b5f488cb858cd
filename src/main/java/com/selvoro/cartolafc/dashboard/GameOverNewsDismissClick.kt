/*
 * Forwards a no-argument tap to the listener's onDismiss; a null listener makes it do nothing.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsView

internal class GameOverNewsDismissClick(
    private val listener: GameOverNewsView?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.onDismiss()
    }
}
