/*
 * Turns a market status plus the round's matches into one header state and publishes it through a
 * LiveData that the view observes. The choice rests on the status enum: a finished game, a closed
 * market with a count of valid matches played today, an open market described by how far off its
 * closing time is, or maintenance for anything else. Each call recomputes from scratch against the
 * current clock, so the presenter keeps no state besides the published value.
 */
package app.dashboard.header;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.MatchesListener;
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState;
import com.selvoro.cartolafc.extensions.CalendarExtensions;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.core.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import app.competitions.model.MarketStatus;
import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

public final class DashboardHeaderPresenter implements MatchesListener {

    @NotNull
    public final MutableLiveData<MarketHeaderState> headerState = new MutableLiveData<>();

    @Override
    public final void onMatches(@NotNull MarketStatus marketStatus, @NotNull List<Match> list) {
        try {
            Status2 status = marketStatus.getStatus();
            Calendar instance = Calendar.getInstance();
            // closingTime is in seconds, so it is scaled to milliseconds to compare with Calendar
            // times.
            long millis = TimeUnit.SECONDS.toMillis(status.closingTime);
            MarketHeaderState closedMarketState;

            switch (status.status) {
                case GAME_OVER:
                    closedMarketState = MarketHeaderState.GameOverState.INSTANCE;
                    break;
                case CLOSED: {
                    int i = 0;
                    ArrayList<Match> arrayList = new ArrayList<>();
                    for (Match next : list) {
                        if (next.isValid()) {
                            arrayList.add(next);
                        }
                    }
                    // Counts the valid matches that take place today
                    if (!arrayList.isEmpty()) {
                        for (Match match : arrayList) {
                            String date = match.getDate();
                            Calendar instance2 = Calendar.getInstance();
                            // The date must match this pattern exactly; a ParseException aborts
                            // the whole call and headerState keeps its previous value.
                            instance2.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
                            // The increment sits inside the condition, so only same-day matches
                            // count; going negative means the int wrapped, which is reported as a
                            // count overflow.
                            if (CalendarExtensions.isSameDay(instance2, instance) && ++i < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    closedMarketState = new MarketHeaderState.ClosedMarketState(i);
                    break;
                }
                case OPEN: {
                    Calendar instance3 = Calendar.getInstance();
                    instance3.setTimeInMillis(millis);
                    if (CalendarExtensions.isSameDay(instance3, instance)) {
                        closedMarketState = new MarketHeaderState.OpenClosesTodayState(millis);
                        break;
                    }
                    long millisPerDay = 86400000;
                    // Whole days are cut off by integer division from the current instant, not
                    // from midnight: closing 14 hours from now gives 0, 3 days 5 hours gives 3,
                    // and a past time on another day gives a negative number, all of which take
                    // this branch.
                    if ((int) ((millis - instance.getTimeInMillis()) / millisPerDay) < 7) {
                        Locale locale = DateUtils.LOCALE_PT_BR;
                        DateFormat dayFormat = new SimpleDateFormat("EEEE", locale);
                        Calendar dayCalendar = Calendar.getInstance(locale);
                        dayCalendar.setTimeInMillis(millis);
                        // Only the text before the first hyphen of the full weekday name is kept.
                        String day = dayFormat.format(dayCalendar.getTime()).split("-")[0];
                        // The quoted letters are literal, so 18:30 is shown as 18h30m.
                        DateFormat timeFormat = new SimpleDateFormat("HH'h'mm'm'", locale);
                        Calendar timeCalendar = Calendar.getInstance(locale);
                        timeCalendar.setTimeInMillis(millis);
                        String time = timeFormat.format(timeCalendar.getTime()).toString();
                        closedMarketState = new MarketHeaderState.OpenClosesThisWeekState(day, time);
                        break;
                    }
                    int days = (int) ((millis - instance.getTimeInMillis()) / millisPerDay);
                    // Reached for seven or more days ahead, for example 9 days 2 hours gives 9.
                    closedMarketState = new MarketHeaderState.OpenClosesAfterThisWeekState(days);
                    break;
                }
                default:
                    // Any status other than the three above falls here.
                    closedMarketState = MarketHeaderState.MaintenanceState.INSTANCE;
                    break;
            }
            this.headerState.setValue(closedMarketState);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
