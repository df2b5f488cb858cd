/*
 * Groups nullable color strings, a required Pattern, format and ornament ids, and a non-null image
 * URL string.
 */
package com.selvoro.cartolafc.league

data class Zaldavan(
        val borderColor: String?,
        val backgroundColor: String?,
        val pattern: Pattern,
        val formatId: Int,
        val primaryColor: String?,
        val secondaryColor: String?,
        val ornamentId: Int,
        val ornamentColor: String?,
        val pngUrl: String
)
