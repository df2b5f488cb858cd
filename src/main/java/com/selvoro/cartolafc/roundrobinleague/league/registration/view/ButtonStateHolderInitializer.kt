/*
 * Acts as a no-argument factory returning a new LoadingControllerImpl on every call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import app.loading.LoadingControllerImpl

object ButtonStateHolderInitializer : () -> LoadingControllerImpl {
    override fun invoke(): LoadingControllerImpl = LoadingControllerImpl()
}
