package app.matches;

import com.selvoro.cartolafc.matches.matches.repository.ClubPartial;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.cartolafc.matches.matches.repository.Result;
import com.selvoro.cartolafc.matches.matches.repository.Transmission;
import com.selvoro.cartolafc.matches.matches.view.match.ClubViewModel;
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel;
import com.selvoro.cartolafc.matches.matches.view.match.result.ResultViewModel;
import com.selvoro.core.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MatchMapper {
    /**
     * True while the parsed time is still ahead of now, that is, before kickoff. Text not in
     * yyyy-MM-dd HH:mm:ss throws ParseException.
     */
    public static final boolean isBeforeNow(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar matchCalendar = Calendar.getInstance();
        matchCalendar.setTime(sdf.parse(date));
        Calendar nowCalendar = Calendar.getInstance();
        Date now = nowCalendar.getTime();
        Date matchTime = matchCalendar.getTime();
        return now.before(matchTime);
    }

    /**
     * Both ends exclusive: a match at 16:00 counts from just after 16:00 until before 17:35.
     */
    public static final boolean isWithinMatchWindow(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).parse(date));
        Date start = calendar.getTime();
        // The window ends 95 minutes after the match time.
        calendar.add(12, 95);
        Date end = calendar.getTime();
        Date now = Calendar.getInstance().getTime();
        return now.after(start) && now.before(end);
    }

    @NotNull
    public static final MatchViewModel toMatchViewModel(@NotNull Match match) {
        // Any failure, including ParseException on a malformed date, leaves unchecked and
        // unwrapped; no fallback view model is built.
        try {
            String date = match.date;
            String itemDate;
            // During the window the date part is empty, so the title starts with the bullet
            // separator.
            if (isWithinMatchWindow(date)) {
                itemDate = "";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Calendar matchCalendar = Calendar.getInstance();
                Calendar now = Calendar.getInstance();
                matchCalendar.setTime(sdf.parse(date));
                now.setTime(Calendar.getInstance().getTime());
                // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; a match on today's date
                // shows HOJE.
                if (now.get(5) == matchCalendar.get(5) && now.get(2) == matchCalendar.get(2) && now.get(1) == matchCalendar.get(1)) {
                    itemDate = "HOJE";
                } else {
                    // The weekday abbreviation follows the default locale.
                    itemDate = DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM/yyyy");
                }
            }

            // ROOT keeps upper-casing independent of the device locale.
            Locale locale = Locale.ROOT;
            Object[] titleParts = new Object[]{
                    StringsKt.D(itemDate.toUpperCase(locale), ".", ""),
                    match.local.toUpperCase(locale),
                    StringsKt.D(DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm"), ".", "")};
            // Three parts joined by bullets: date text, match.local, and kickoff time as HH:mm.
            String title = StringsKt.D(String.format("%s \u2022 %s \u2022 %s", Arrays.copyOf(titleParts, titleParts.length)), ".", "");
            // Reads the clock again, so near a window boundary this can differ from the check
            // above.
            boolean live = isWithinMatchWindow(date);

            ClubPartial houseClub = match.houseClub;
            // Home results keep their source order; the visiting list below is reversed.
            ArrayList<ResultViewModel> houseResults = new ArrayList<>(CollectionsKt.h(houseClub.ultimasPartidas));
            for (Result result : houseClub.ultimasPartidas) {
                houseResults.add(toResultViewModel(result));
            }
            // Table position, such as 3º, only before kickoff; null once the match has started.
            String housePosition = isBeforeNow(date)
                    ? String.format("%s\u00ba", Arrays.copyOf(new Object[]{String.valueOf(houseClub.position)}, 1))
                    : null;
            String houseCrestUrl = houseClub.crest.url;
            // Stays 0 before kickoff or while the club has no score.
            String houseScore = "0";
            Integer houseScoreValue;
            if (!isBeforeNow(date) && (houseScoreValue = houseClub.score) != null) {
                houseScore = houseScoreValue.toString();
            }
            // Every isBeforeNow call re-parses the date and re-reads the clock.
            ClubViewModel house = new ClubViewModel(housePosition, houseCrestUrl, houseScore, houseResults, isBeforeNow(date));

            ClubPartial visitingClub = match.visitingClub;
            ArrayList<ResultViewModel> visitingResultsList = new ArrayList<>(CollectionsKt.h(visitingClub.ultimasPartidas));
            for (Result result : visitingClub.ultimasPartidas) {
                visitingResultsList.add(toResultViewModel(result));
            }
            List<ResultViewModel> visitingResults = CollectionsKt.reversed(visitingResultsList);
            String visitingPosition = isBeforeNow(date)
                    ? String.format("%s\u00ba", Arrays.copyOf(new Object[]{String.valueOf(visitingClub.position)}, 1))
                    : null;
            String visitingCrestUrl = visitingClub.crest.url;
            String visitingScore = "0";
            Integer visitingScoreValue;
            if (!isBeforeNow(date) && (visitingScoreValue = visitingClub.score) != null) {
                visitingScore = visitingScoreValue.toString();
            }
            ClubViewModel visiting = new ClubViewModel(visitingPosition, visitingCrestUrl, visitingScore, visitingResults, isBeforeNow(date));

            // The transmission label is only shown for valid matches with a non-blank label.
            String transmissionLabel = null;
            Transmission transmission = match.valid ? match.transmission : null;
            if (transmission != null) {
                String label = transmission.label;
                if (label != null && !StringsKt.isBlank(label)) {
                    // Uses the default locale, unlike the title's ROOT upper-casing.
                    transmissionLabel = label.toUpperCase(Locale.getDefault());
                }
            }

            return new MatchViewModel(title, live, house, visiting, transmissionLabel, match, match.valid);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final ResultViewModel toResultViewModel(@NotNull Result result) {
        ResultViewModel viewModel;
        // A null result throws NullPointerException at the switch; the three constants are each
        // mapped.
        switch (result) {
            case VICTORY:
                viewModel = ResultViewModel.VICTORY;
                break;
            case DRAW:
                viewModel = ResultViewModel.DRAW;
                break;
            case DEFEAT:
                viewModel = ResultViewModel.DEFEAT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return viewModel;
    }

    // Rethrows a checked exception (such as a date parse error) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
