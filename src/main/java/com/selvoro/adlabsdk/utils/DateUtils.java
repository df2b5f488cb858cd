package com.selvoro.adlabsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the SDK stores them: "yyyy-MM-dd HH:mm:ss", the pattern ConfigDataPreferences and the
 * device registration write.
 */
public class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(DATE_PATTERN, new Locale("pt", "BR"));
    }

    /**
     * A date never stored (null or empty, as after a push clears the last open date) reads as the
     * epoch, so the time since it has always passed.
     */
    public static Date parseDate(String value) throws ParseException {
        if (value == null || value.isEmpty()) {
            return new Date(0);
        }
        return format().parse(value);
    }

    public static Date addToDate(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static String getDateStr(Date date) {
        return format().format(date);
    }

    public static String getCurrentDateUtc() {
        SimpleDateFormat format = format();
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
