package com.selvoro.cartolafc.roundrobinleague.league.detail

import android.content.ComponentCallbacks
import injection.LeagueDetailDependency
import org.koin.android.ext.android.inject

/**
 * Any ComponentCallbacks, such as an Activity or Application, can serve as the Koin receiver.
 */
class RoundRobinLeagueActivityInjectLambda(callbacks: ComponentCallbacks) {
    // Resolved lazily from Koin's root scope, with no qualifier and no parameters.
    val dependency: LeagueDetailDependency by callbacks.inject()
}
