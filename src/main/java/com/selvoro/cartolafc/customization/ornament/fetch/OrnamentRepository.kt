/*
 * Data source for ornaments: the full list, or a single ornament by id, which may be null.
 */
package com.selvoro.cartolafc.customization.ornament.fetch

import com.selvoro.cartolafc.customization.ornament.CustomOrnament

interface OrnamentRepository {
    fun getOrnaments(): List<CustomOrnament>
    fun getOrnament(id: Int): CustomOrnament?
}
