package com.selvoro.cartolafc.roundrobinleague.league.detail

/** Default podium click handler that ignores the click. */
object PodiumLayoutNoOpHandler : (Int) -> Unit {
    /**
     * Ignores every id, so a podium click does nothing when no handler is supplied.
     */
    override fun invoke(id: Int) {
        // No op.
    }
}
