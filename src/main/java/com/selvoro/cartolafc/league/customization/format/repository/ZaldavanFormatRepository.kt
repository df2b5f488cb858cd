/*
 * Contract for a zaldavan shape source: the full list of shapes plus lookup of one shape by id.
 */
package com.selvoro.cartolafc.league.customization.format.repository

import com.selvoro.cartolafc.league.customization.format.CustomZaldavanFormat

interface ZaldavanFormatRepository {
    fun getFormat(id: Int): CustomZaldavanFormat
    val formats: List<CustomZaldavanFormat>
}
