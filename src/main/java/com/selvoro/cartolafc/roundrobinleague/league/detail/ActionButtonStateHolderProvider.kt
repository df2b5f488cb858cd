/*
 * A no-argument factory object that builds a new RoundRobinActionPresenter each time it is
 * invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.roundrobin.detail.RoundRobinActionPresenter

internal object ActionButtonStateHolderProvider : Function0<RoundRobinActionPresenter> {
    @Override
    public override fun invoke(): RoundRobinActionPresenter = RoundRobinActionPresenter()
}
