/*
 * Lists the three outcomes a match result can take.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result

enum class ResultViewModel {
    VICTORY, DRAW, DEFEAT
}
