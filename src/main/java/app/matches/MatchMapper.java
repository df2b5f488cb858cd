/*
 * Turns a repository Match into a MatchViewModel: a title of day label, venue and kickoff time, a
 * live flag, and a ClubViewModel for each side. Every date is parsed with the pattern "yyyy-MM-dd
 * HH:mm:ss" in the default locale and compared with the current clock. The pre-kickoff check
 * decides whether each club shows its table position or its score. Checked parse failures leave
 * through sneakyThrow as unchecked exceptions.
 */
package app.matches;

import com.selvoro.cartolafc.matches.matches.repository.Club;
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
     * Returns true when the current time is still before the match time, that is, while the match
     * is in the future; equal times give false.
     */
    public static final boolean isBeforeNow(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar matchCalendar = Calendar.getInstance();
        // A string that does not fit the pattern throws ParseException.
        matchCalendar.setTime(sdf.parse(date));
        Calendar nowCalendar = Calendar.getInstance();
        Date now = nowCalendar.getTime();
        Date matchTime = matchCalendar.getTime();
        return now.before(matchTime);
    }

    /**
     * True only strictly between kickoff and kickoff plus 95 minutes; for a 16:00 kickoff, both
     * 16:00 and 17:35 exactly give false.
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
        try {
            String date = match.getDate();
            String itemDate;
            // While live the day label is empty, so the title reads like " • ARENA • 16:00".
            if (isWithinMatchWindow(date)) {
                itemDate = "";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Calendar matchCalendar = Calendar.getInstance();
                Calendar now = Calendar.getInstance();
                matchCalendar.setTime(sdf.parse(date));
                now.setTime(Calendar.getInstance().getTime());
                // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR; a match on the
                // current calendar day is labelled "HOJE", any other day gets the "EEE dd/MM/yyyy"
                // form.
                if (now.get(5) == matchCalendar.get(5) && now.get(2) == matchCalendar.get(2) && now.get(1) == matchCalendar.get(1)) {
                    itemDate = "HOJE";
                } else {
                    itemDate = DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM/yyyy");
                }
            }

            // Locale.ROOT keeps the uppercasing independent of the device locale; every period is
            // removed from each part and again from the joined title, the venue included.
            Locale locale = Locale.ROOT;
            Object[] titleParts = new Object[]{
                    itemDate.toUpperCase(locale).replace(".", ""),
                    match.getLocal().toUpperCase(locale),
                    DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm").replace(".", "")};
            // The parts are joined with bullets, for example "HOJE • ARENA • 16:00".
            String title = String.format("%s \u2022 %s \u2022 %s", Arrays.copyOf(titleParts, titleParts.length)).replace(".", "");
            boolean live = isWithinMatchWindow(date);

            Club houseClub = match.getHouseClub();
            // collectionSizeOrDefault sizes the list to the results collection, falling back to 10
            // only for a non-Collection iterable.
            ArrayList<ResultViewModel> houseResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(houseClub.getLastFiveResults(), 10));
            for (Result result : houseClub.getLastFiveResults()) {
                houseResults.add(toResultViewModel(result));
            }
            // The table position is shown only before kickoff, with an ordinal sign, so 3 becomes
            // "3º"; once the match starts it is null.
            String housePosition = isBeforeNow(date)
                    ? String.format("%s\u00ba", Arrays.copyOf(new Object[]{String.valueOf(houseClub.getPosition())}, 1))
                    : null;
            String houseCrestUrl = houseClub.getCrest().getSize60();
            String houseScore = "0";
            Integer houseScoreValue;
            // The score replaces "0" only once kickoff has passed and the club has a score; before
            // kickoff or with a null score it stays "0".
            if (!isBeforeNow(date) && (houseScoreValue = houseClub.getScore()) != null) {
                houseScore = houseScoreValue.toString();
            }
            ClubViewModel house = new ClubViewModel(houseResults, housePosition, houseCrestUrl, houseScore, isBeforeNow(date));

            Club visitingClub = match.getVisitingClub();
            ArrayList<ResultViewModel> visitingResultsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visitingClub.getLastFiveResults(), 10));
            for (Result result : visitingClub.getLastFiveResults()) {
                visitingResultsList.add(toResultViewModel(result));
            }
            // Only the visiting results are reversed, so VICTORY, DRAW, DEFEAT from the repository
            // is shown as DEFEAT, DRAW, VICTORY.
            List<ResultViewModel> visitingResults = CollectionsKt.reversed(visitingResultsList);
            String visitingPosition = isBeforeNow(date)
                    ? String.format("%s\u00ba", Arrays.copyOf(new Object[]{String.valueOf(visitingClub.getPosition())}, 1))
                    : null;
            String visitingCrestUrl = visitingClub.getCrest().getSize60();
            String visitingScore = "0";
            Integer visitingScoreValue;
            if (!isBeforeNow(date) && (visitingScoreValue = visitingClub.getScore()) != null) {
                visitingScore = visitingScoreValue.toString();
            }
            ClubViewModel visiting = new ClubViewModel(visitingResults, visitingPosition, visitingCrestUrl, visitingScore, isBeforeNow(date));

            // The transmission label is only shown for valid matches with a non-blank label.
            String transmissionLabel = null;
            Transmission transmission = match.isValid() ? match.getTransmission() : null;
            if (transmission != null) {
                String label = transmission.getLabel();
                if (label != null && !StringsKt.isBlank(label)) {
                    // The label is uppercased with the default locale, unlike the title, which
                    // uses Locale.ROOT.
                    transmissionLabel = label.toUpperCase(Locale.getDefault());
                }
            }

            return new MatchViewModel(title, live, house, visiting, transmissionLabel, match, match.isValid());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @NotNull
    public static final ResultViewModel toResultViewModel(@NotNull Result result) {
        ResultViewModel viewModel;
        // A null result throws NullPointerException at the switch; an enum constant outside the
        // three cases reaches the default branch.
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
        // T is inferred as RuntimeException at the call site, so the compiler accepts the rethrow,
        // while the erased cast lets the original throwable propagate; the method never returns
        // normally.
        throw (T) thrown;
    }
}
