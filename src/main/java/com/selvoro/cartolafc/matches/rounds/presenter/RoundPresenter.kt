/*
 * Turns a Round into a RoundViewModel relative to the current round number: the id is zero-padded
 * for display, compared to choose a type, and matched to mark the checked round.
 */
package com.selvoro.cartolafc.matches.rounds.presenter

import com.selvoro.cartolafc.matches.rounds.Round

internal object RoundPresenter {

    fun map(round: Round, currentRound: Int): RoundViewModel {
        return RoundViewModel(
            id = round.id,
            number = mapNumber(round),
            type = mapType(round, currentRound),
            isChecked = mapIsChecked(round, currentRound)
        )
    }

    private fun mapIsChecked(round: Round, currentRound: Int) =
        round.id == currentRound

    /**
     * With currentRound 5, id 7 gives NEXT, id 3 gives PREVIOUS and id 5 gives CURRENT.
     */
    private fun mapType(round: Round, currentRound: Int): Type = with(round) {
        when {
            id > currentRound -> Type.NEXT
            id < currentRound -> Type.PREVIOUS
            else -> Type.CURRENT
        }
    }

    /**
     * Zeros are added only below two characters: 3 becomes "03", while 12 stays "12".
     */
    private fun mapNumber(round: Round) = round.id.toString().padStart(2, '0')
}
