/*
 * Turns a market status into what a status display shows: a closing-time text, a float per status,
 * a progress percentage and a short label. formatTime compares the closing instant with a
 * reference instant by calendar day in the default time zone, and picks a "today", "tomorrow" or
 * day/month form. Statuses other than OPEN get fixed Portuguese text. computeCountdown measures
 * how far the reference time lies between a start time and the closing time. The methods keep no
 * state, so they can be called in any order.
 */
package market.status;


import app.competitions.model.Status2;

import com.selvoro.cartolafc.extensions.NumberFormatKt2;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.widget.market.status.controller.MarketStatusFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DefaultMarketStatusFormatter implements MarketStatusFormatter {

    @NotNull
    @Override
    public final String formatTime(@NotNull Status2 status, long refDate) {
        String str = "";


        switch (status.status) {
            case OPEN:
                // closingTime is in seconds and Calendar wants milliseconds, so a value of
                // 1700000000 becomes 1700000000000.
                long updateDate = status.closingTime * ((long) 1000);
                Calendar closingDate = Calendar.getInstance();

                closingDate.setTimeInMillis(updateDate);

                Calendar refCal = Calendar.getInstance();
                refCal.setTimeInMillis(refDate);

                // Day, month and year are all compared, so the same day of the month in another
                // month or year does not count as today. Both calendars use the device's default
                // zone and locale.
                if (closingDate.get(Calendar.DAY_OF_MONTH) == refCal.get(Calendar.DAY_OF_MONTH) && closingDate.get(Calendar.MONTH) == refCal.get(Calendar.MONTH) && closingDate.get(Calendar.YEAR) == refCal.get(Calendar.YEAR)) {
                    // The hour and minute shown come from the closingHour and closingMinute
                    // fields, not from the calendar built from closingTime.
                    str = "HOJE\n" + NumberFormatKt2.format(status.closingHour) + ":" + NumberFormatKt2.format(status.closingMinute);
                    break;
                } else {

                    Calendar closingDate2 = Calendar.getInstance();
                    closingDate2.setTimeInMillis(updateDate);

                    Calendar refCal2 = Calendar.getInstance();
                    refCal2.setTimeInMillis(refDate);
                    // Adding one day rolls over month and year ends, so a reference of 31 January
                    // is compared against 1 February.
                    refCal2.add(Calendar.DAY_OF_MONTH, 1);

                    if (closingDate2.get(Calendar.DAY_OF_MONTH) == refCal2.get(Calendar.DAY_OF_MONTH) && closingDate2.get(Calendar.MONTH) == refCal2.get(Calendar.MONTH) && closingDate2.get(Calendar.YEAR) == refCal2.get(Calendar.YEAR)) {
                        str = "AMANHÃ\n" + NumberFormatKt2.format(status.closingHour) + ":" + NumberFormatKt2.format(status.closingMinute);
                        break;
                    } else {

                        // Any other day is shown as "day/month" on the first line and
                        // "hour:minute" on the second, all taken from the status fields.
                        String valueOf = NumberFormatKt2.format(status.closingDay);
                        String valueOf2 = NumberFormatKt2.format(status.closingMonth);
                        String valueOf3 = NumberFormatKt2.format(status.closingHour);
                        String valueOf4 = NumberFormatKt2.format(status.closingMinute);

                        str = (valueOf + "/" + valueOf2 + "\n" + valueOf3 + ":" + valueOf4);
                        break;
                    }
                }

            // Every OPEN branch ends in a break, so control never falls through into CLOSED.
            case CLOSED:
                str = "MERCADO FECHADO";
                break;

            case GAME_OVER:
                str = "BOLÃO DO\nELRAVEX";
                break;

            // Covers every status except OPEN, CLOSED and GAME_OVER.
            default:
                str = "MERCADO EM ATUALIZAÇÃO";
                break;
        }
        return str;
    }

    @Override
    public final float getStatusWeight(@NotNull StatusEnum eStatus) {
        float f;

        // OPEN gives 34, CLOSED gives 30 and every other status gives 26.
        switch (eStatus) {
            case OPEN:
                f = 34.0F;
                break;

            case CLOSED:
                f = 30.0F;
                break;

            default:
                f = 26.0F;
                break;
        }
        return f;
    }

    @Override
    public final int computeCountdown(@NotNull StatusEnum eStatus, String startDate, long endDate, long refDate) {
        // CLOSED leaves this value of 100 unchanged.
        int i = 100;

        switch (eStatus) {
            case OPEN: {
                Long startDate2;

                if (startDate != null) {
                    Calendar c = Calendar.getInstance();
                    try {
                        // The start date must match "yyyy-MM-dd HH:mm:ss" and is read in the
                        // default zone. A ParseException goes to the caller unchecked through
                        // rethrow.
                        c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startDate));
                    } catch (ParseException e) {
                        throw rethrow(e);
                    }

                    startDate2 = c.getTimeInMillis();
                } else {
                    startDate2 = null;
                }

                long startTime;
                if (startDate2 != null) {
                    startTime = startDate2;
                } else {
                    // Without a start date, the countdown starts one month before closing
                    Calendar c = Calendar.getInstance();
                    // endDate is in seconds, like closingTime, so it is scaled to milliseconds
                    // before the month is subtracted.
                    c.setTimeInMillis(endDate * 1000);
                    c.add(Calendar.MONTH, -1);

                    startTime = c.getTimeInMillis();
                }

                // The elapsed share of the span, times 100, is cut toward zero. With a start of 0
                // ms, endDate of 1000 s and refDate of 250000 ms, the result is 250000 / 1000000 *
                // 100 = 25. The value is not clamped, so a reference before the start gives a
                // negative number and one after the end gives more than 100.
                i = (int) ((double) (refDate - startTime) / (endDate * 1000 - startTime) * 100);
                break;
            }

            case CLOSED:
                break;

            default:
                // Statuses other than OPEN and CLOSED report 0.
                i = 0;
                break;
        }

        return i;
    }

    @NotNull
    @Override
    public final String getStatusLabel(@NotNull StatusEnum status) {
        String str = "";

        switch (status) {
            case OPEN:
                str = "Mercado fecha";
                break;

            case CLOSED:
                str = "Confira suas parciais";
                break;

            case GAME_OVER:
                str = "Qual é o seu palpite?";
                break;

            default:
                str = "Em breve, reabriremos!";
                break;
        }
        return str;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the original checked exception is
        // thrown unchanged. The return type exists only so callers can write "throw rethrow(e)".
        throw (T) thrown;
    }
}
