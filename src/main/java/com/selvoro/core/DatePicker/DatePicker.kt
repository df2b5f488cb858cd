package com.selvoro.core.DatePicker

import java.util.Date

interface DatePicker {
    fun getCurrentDate(): Date

    companion object Factory {
        /**
         * Returns the DatePickerImpl object itself, so every caller shares the same instance.
         */
        fun make(): DatePicker {
            return DatePickerImpl
        }
    }
}
