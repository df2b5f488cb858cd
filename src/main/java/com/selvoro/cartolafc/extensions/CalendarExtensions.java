/*
 * Checks whether two calendars fall on the same date, ignoring the time of day.
 */
package com.selvoro.cartolafc.extensions;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class CalendarExtensions {
    public static final boolean isSameDay(@NotNull Calendar calendar, @NotNull Calendar calendar2) {
        // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, and each calendar reads them in its
        // own time zone.
        if (calendar.get(5) != calendar2.get(5) || calendar.get(2) != calendar2.get(2) || calendar.get(1) != calendar2.get(1)) {
            return false;
        }
        return true;
    }
}
