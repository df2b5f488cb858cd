/*
 * Abstracts the collar source: the full list, or one non-null collar looked up by id.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar

interface CollarRepository {
    fun getCollars(): List<Collar>
    fun getCollar(id: Int): Collar
}
