/*
 * Defines five card state constants, plus an empty companion object.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.presenter

enum class TeamCardOpenedState {
    Complete,
    CompleteNotConfirmed,
    Incomplete,
    Problem,
    FirstTime;

    companion object
}
