/*
 * Outcome values held in a club's results list.
 */
package com.selvoro.cartolafc.dashboard.matches.view

enum class ResultViewModel {
    WIN, DEFEAT, DRAW
}
