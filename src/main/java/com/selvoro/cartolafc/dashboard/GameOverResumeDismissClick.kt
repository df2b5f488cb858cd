/*
 * Calls onDismiss on the optional ActionCallbacks when the pro layout's resume action is tapped.
 */
package com.selvoro.cartolafc.dashboard

import app.ui.actions2.ActionCallbacks

internal class GameOverResumeDismissClick(
    private val listener: ActionCallbacks?,
) : Function0<Unit> {
    override fun invoke() {
        listener?.onDismiss()
    }
}
