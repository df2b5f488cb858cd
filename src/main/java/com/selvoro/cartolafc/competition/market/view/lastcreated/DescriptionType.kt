/*
 * Pairs each competition type with a fixed Portuguese text, typeString.
 */
package com.selvoro.cartolafc.competition.market.view.lastcreated

enum class DescriptionType(val typeString: String) {
    CLASSIC("Clássica"),
    KNOCKOUT("Mata-mata"),
    ROUND_ROBIN("Pontos corridos")
}
