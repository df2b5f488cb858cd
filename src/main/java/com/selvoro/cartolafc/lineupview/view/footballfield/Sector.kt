/*
 * Names five areas of the pitch; the values carry no data or behaviour of their own.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

enum class Sector {
    ATTACK,
    MID,
    DEFENSE,
    GOAL,
    SIDE
}
