/*
 * Classifies a round view model as previous, current or next.
 */
package com.selvoro.cartolafc.matches.rounds.presenter

enum class Type {
    PREVIOUS,
    CURRENT,
    NEXT
}
