/*
 * Wraps a club shield's single size60 string value.
 */
package com.selvoro.cartolafc.room.matches

data class ShieldDTO(
    val size60: String
)
