/*
 * Holds one club's id, name, abbreviation, position and nested shield record.
 */
package com.selvoro.cartolafc.room.matches

data class ClubDTO(
    val id: Int,
    val name: String,
    val abreviation: String,
    val position: Int,
    val shield: ShieldDTO
)
