/*
 * Defines two round-count labels, and each constant overrides toString to return its own display
 * text.
 */
package com.selvoro.cartolafc.challenge

enum class Label {

    ONE_ROUND {
        override fun toString(): String {
            return "1 rodada"
        }
    },
    THREE_ROUNDS {
        override fun toString(): String {
            return "3 rodadas"
        }
    }

}
