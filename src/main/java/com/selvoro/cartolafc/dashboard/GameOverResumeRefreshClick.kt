/*
 * Forwards a tap to onRefresh; with a null listener nothing happens.
 */
package com.selvoro.cartolafc.dashboard

import app.ui.actions2.ActionCallbacks

internal class GameOverResumeRefreshClick(
    private val listener: ActionCallbacks?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.onRefresh()
    }
}
