package com.selvoro.cartolafc.league.detail.classic

internal class EditZaldavanClick(
    private val receiver: LordeTiaActivity
) : () -> Unit {

    /**
     * Opens zaldavan editing for the league identified by receiver.slug.
     */
    override fun invoke() {
        receiver.injectedService.openLordeTiaWithLeagueId(receiver, receiver.getSlug())
    }
}
