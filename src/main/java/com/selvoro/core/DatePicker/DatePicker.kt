/*
 * Exposes the current date as a Clock: now() delegates to getCurrentDate(), and make() returns
 * DatePickerImpl.
 */
package com.selvoro.core.DatePicker

import date.Clock
import java.util.Date

interface DatePicker : Clock {
    fun getCurrentDate(): Date

    override fun now() = getCurrentDate()

    companion object Factory {
        fun make(): DatePicker {
            return DatePickerImpl
        }
    }
}
