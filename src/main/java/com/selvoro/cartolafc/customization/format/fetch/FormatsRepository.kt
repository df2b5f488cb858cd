/*
 * Source of formats that returns either the whole list or one format by id.
 */
package com.selvoro.cartolafc.customization.format.fetch

import com.selvoro.cartolafc.customization.format.CustomFormat

interface FormatsRepository {
    fun getFormats(): List<CustomFormat>
    fun getFormat(id: Int): CustomFormat
}
