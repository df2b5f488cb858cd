package com.selvoro.cartolafc.minelia.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.position.Position
import prironex.MineLiaSubstitutionsViewModel
import substitution.Substitution

/**
 * Post-round players section built from substitutions, clubs and positions.
 */
interface MineLiaPlayersController {

    /**
     * selectedSubstitutionPosition is a boxed Integer, unlike the required lists.
     */
    fun show(
        substitutions: List<Substitution>, selectedSubstitutionPosition: Int?, clubs: List<Club>,
        positions: List<Position>
    )

    val observable: MutableLiveData<MineLiaSubstitutionsViewModel?>

    fun hide()

    companion object {
        const val DEFAULT = 0
    }
}
