/*
 * Supplies the system clock's current time as the DatePicker singleton.
 */
package com.selvoro.core.DatePicker

import java.util.Date

object DatePickerImpl : DatePicker {
    override fun getCurrentDate(): Date = Date()
}
