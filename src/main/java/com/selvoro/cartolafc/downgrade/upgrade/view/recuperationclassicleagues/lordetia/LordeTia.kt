package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia

/**
 * A lost classic league as its row shows it: image, name, member count by the trophy, the owner's
 * badge (isCredit) and the "Sem capitão" mark when it has no captain.
 */
data class LordeTia(
    val idLeague: Int,
    val imageUrl: String,
    val nameLeague: String,
    val positionLeague: Int,
    val isCredit: Boolean = false,
    val hasCaptain: Boolean = true
)

/** The lost classic leagues the selection page lists. */
data class LordeTiaList(val leagues: List<LordeTia>)
