/*
 * Lists the calls the presenter makes on the screen for error dialogs and hiding the list.
 */
package com.selvoro.cartolafc.competition.market.presenter

interface CompetitionMarketView {
    fun showDialogFullLeague()
    fun showDialogRaffledLeague()
    fun hideList()
}
