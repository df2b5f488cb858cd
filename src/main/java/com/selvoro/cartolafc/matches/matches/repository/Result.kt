/*
 * Lists the outcomes stored in a club's lastFiveResults list.
 */
package com.selvoro.cartolafc.matches.matches.repository

enum class Result {
    VICTORY,
    DRAW,
    DEFEAT,
}
