/*
 * Defines two constants, HasScoredAthlete and WhitOutScoredAthlete, plus an empty companion
 * object.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.presenter

enum class TeamCardClosedState {
    HasScoredAthlete,
    WhitOutScoredAthlete;

    companion object
}
