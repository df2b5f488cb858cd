/*
 * Interface yielding the current date; each implementation chooses its source.
 */
package com.selvoro.cartolafc.advertisement.DatePicker

import java.util.Date

interface DatePicker {
    fun getCurrentDate(): Date
}
