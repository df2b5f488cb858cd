/*
 * Defines one challenge action whose toString returns its display text.
 */
package com.selvoro.cartolafc.challenge

enum class Action {

    CREATE_HEAD_TO_HEAD {
        override fun toString(): String {
            return "criar desafio"
        }
    }

}
