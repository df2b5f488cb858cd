/*
 * Parses and reformats date strings with SimpleDateFormat under a Brazilian Portuguese locale,
 * returning null or an empty string instead of throwing.
 */
package com.selvoro.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/** Class to help converting date formats. */
public final class DateUtils {

  /**
   * For example, "2024-03-05 14:30:00" parses to that moment; an empty or unparseable value gives
   * null, and a parse failure prints its stack trace.
   */
  public static final Date parseDateTime(@NotNull String value) {
    if (value.length() > 0) {
      try {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE_PT_BR);
        return format.parse(value);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      return null;
    } else {
      return null;
    }
  }

  @NotNull
  public static final String reformatDate(
      @NotNull String date, @NotNull String from, @NotNull String to) {
    if (date.length() > 0) {
      try {
        // For example, reformatDate("05/03/2024", "dd/MM/yyyy", "yyyy-MM-dd") returns
        // "2024-03-05".
        return new SimpleDateFormat(to, LOCALE_PT_BR)
            .format(new SimpleDateFormat(from, LOCALE_PT_BR).parse(date));
      } catch (ParseException e) {
        e.printStackTrace();
      }

      return "";
    } else {
      return "";
    }
  }

  @NotNull
  public static final Locale LOCALE_PT_BR = new Locale("pt", "BR");
}
