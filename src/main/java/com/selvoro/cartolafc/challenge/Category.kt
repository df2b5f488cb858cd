/*
 * Defines one challenge category whose toString returns a fixed lowercase text.
 */
package com.selvoro.cartolafc.challenge

enum class Category() {

    COMPETITIONS {
        override fun toString(): String {
            return "competicoes"
        }
    }

}
