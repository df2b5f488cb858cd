/*
 * Converts dates between text patterns and to epoch milliseconds, always with a Brazilian
 * Portuguese locale, so month and weekday names come out in Portuguese. Every call builds a fresh
 * SimpleDateFormat instead of sharing one.
 */
package br.com.ralratro.cartolafc.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class DateTime {

    public static final String DD_MM_YYYY = "dd/MM/yyyy";
    public static final String DD_MM = "dd/MM";
    public static final String MMMM = "MMMM";
    public static final String YYYY = "yyyy";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String E_DD_MM_YYYY_HH_MM_SS = "EEE dd/MM/yyyy HH:mm:ss";
    public static final String E_DD_MM_YYYY = "EEE dd/MM/yyyy";
    public static final String HH_MM = "HH:mm";
    private static final Locale LOCALE = new Locale("pt", "BR");

    public String format(String date, String inputDateFormat, String outputDateFormat) {
        // A null date throws here, and an empty one returns "" without parsing; a parse failure
        // also yields "". For example, input pattern YYYY_MM_DD_HH_MM_SS with output DD_MM keeps
        // only day and month, in that order.
        if (!date.isEmpty()) {
            String newDate = "";
            try {
                newDate = new SimpleDateFormat(outputDateFormat, LOCALE).
                        format(new SimpleDateFormat(inputDateFormat, LOCALE).parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return newDate;
        } else {
            return "";
        }
    }

    public String format(Date date, String outputDateFormat) {
        return new SimpleDateFormat(outputDateFormat, LOCALE).format(date);
    }

    public String year() {
        // Reads the current instant in the device's default time zone, so around the turn of the
        // year the result depends on that zone.
        return new SimpleDateFormat(YYYY, LOCALE).format(new Date());
    }

    public long convertDateToLong(String date, String inputDateFormat) {
        Date result;
        try {
            result = new SimpleDateFormat(inputDateFormat, LOCALE).parse(date);
            return result.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Zero is returned on a parse failure, the same value as the epoch itself, so callers
            // cannot tell the two apart.
            return 0;
        }
    }

    /**
     * Source-only marker checked by lint: values annotated with Format may only be these seven
     * constants, so the two year-first patterns are not among them.
     */
    @StringDef({
            E_DD_MM_YYYY_HH_MM_SS,
            E_DD_MM_YYYY,
            DD_MM_YYYY,
            DD_MM,
            MMMM,
            YYYY,
            HH_MM
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Format {
    }

}
