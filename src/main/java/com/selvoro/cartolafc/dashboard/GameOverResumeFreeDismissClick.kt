/*
 * Free-layout counterpart that also calls onDismiss, doing nothing when the listener is null.
 */
package com.selvoro.cartolafc.dashboard

import app.ui.actions2.ActionCallbacks

internal class GameOverResumeFreeDismissClick(
    private val listener: ActionCallbacks?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.onDismiss()
    }
}
