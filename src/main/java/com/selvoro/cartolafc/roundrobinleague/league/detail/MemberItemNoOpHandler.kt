package com.selvoro.cartolafc.roundrobinleague.league.detail

/** Default member click handler that ignores the click. */
object MemberItemNoOpHandler : (Int) -> Unit {
    /**
     * Ignores every id, so a member click does nothing when no handler is supplied.
     */
    override fun invoke(id: Int) {
        // No op.
    }
}
