/*
 * Read-only position record; data-class equality compares id, name and abbreviation together.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class Position (
    val id: Int,
    val name: String,
    val abbreviation: String)
