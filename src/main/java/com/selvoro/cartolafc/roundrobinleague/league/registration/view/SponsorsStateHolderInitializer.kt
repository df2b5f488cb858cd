/*
 * A factory function object that returns a new NotificationsViewModel each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import app.notifications.state.NotificationsViewModel

internal object SponsorsStateHolderInitializer : () -> NotificationsViewModel {
    override fun invoke() = NotificationsViewModel()
}
