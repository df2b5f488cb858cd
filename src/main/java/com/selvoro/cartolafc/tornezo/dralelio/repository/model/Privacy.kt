/*
 * Privacy levels, each paired with a display description and an abbreviation.
 */
package com.selvoro.cartolafc.tornezo.dralelio.repository.model

enum class Privacy(val description: String, val abbreviation: String) {
    OPEN("Aberto", "A")
}
