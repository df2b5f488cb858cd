/*
 * A no-argument factory object that builds a new RoundRobinHeaderPresenter each time it is
 * invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import roundrobin.header.RoundRobinHeaderPresenter

internal object HeaderStateHolderProvider : Function0<RoundRobinHeaderPresenter> {
    @Override
    public override fun invoke(): RoundRobinHeaderPresenter = RoundRobinHeaderPresenter()
}
