package app.dashboard.matches;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.MarketStatusListener;
import com.selvoro.cartolafc.dashboard.matches.view.MatchViewModel;
import com.selvoro.cartolafc.dashboard.matches.view.MatchesViewModel;
import com.selvoro.cartolafc.extensions.CalendarExtensions;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.core.DateUtils;

import app.matchview.MatchViewMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the dashboard match card from the market status and publishes a result on every callback,
 * null when nothing applies.
 */
public final class MatchesDashboardPresenter
        implements MarketStatusListener {

    @NotNull
    public final MutableLiveData<MatchesViewModel> publishRound = new MutableLiveData<>();

    @Override
    public final void onMarketStatus(
            StatusEnum marketStatus,
            Integer round,
            List<Match> matches) {
        // Stays null unless a branch below builds a model, so a null status, a missing match list
        // or an unhandled status publishes null.
        MatchesViewModel viewModel = null;
        if (marketStatus != null) {
            // All date checks below compare against this one reading of the clock, so every match
            // is judged against the same instant.
            Calendar now = Calendar.getInstance();
            switch (marketStatus) {
                case OPEN:
                    if (matches != null) {
                        List<Match> nonPastMatches = new ArrayList<>();
                        for (Match match : matches) {
                            if (!MatchViewMapper.isPastDate(match, now)) {
                                nonPastMatches.add(match);
                            }
                        }

                        // An empty filtered list becomes null, so it skips building a model just
                        // as a null input does.
                        List<Match> openedMatches =
                                nonPastMatches.isEmpty()
                                    ? null
                                    : nonPastMatches;

                        if (openedMatches != null) {
                            // Only the first five remaining matches are shown, in the order they
                            // arrived.
                            List<Match> next5Matches = CollectionsKt.take(openedMatches, 5);

                            if (next5Matches != null) {
                                // round is concatenated as is, so a null round shows as "null" in
                                // the title.
                                String title = "JOGOS DA RODADA " + round;
                                ArrayList<MatchViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next5Matches, 10));
                                for (Match match : next5Matches) {
                                    MatchViewModel matchViewModel = MatchViewMapper.toMatchViewModel(match);
                                    destination.add(matchViewModel);
                                }
                                viewModel = new MatchesViewModel(title, destination);
                            }
                        }
                    }
                    break;
                case CLOSED: {
                    List<Match> nonPastMatches;
                    if (matches != null) {
                        nonPastMatches = new ArrayList<>();
                        for (Match match : matches) {
                            if (!MatchViewMapper.isPastDate(match, now)) {
                                nonPastMatches.add(match);
                            }
                        }
                    } else {
                        nonPastMatches = null;
                    }
                    List<Match> todayMatches;
                    if (nonPastMatches != null) {
                        todayMatches = new ArrayList<>();
                        for (Match match : nonPastMatches) {
                            // When the date cannot be parsed, matchDate keeps the current time.
                            Calendar matchDate = Calendar.getInstance();
                            Date parseDateTime = DateUtils.parseDateTime(match.getDate());
                            if (parseDateTime != null) {
                                matchDate.setTime(parseDateTime);
                            }
                            if (CalendarExtensions.isSameDay(matchDate, now)) {
                                todayMatches.add(match);
                            }
                        }
                    } else {
                        todayMatches = null;
                    }

                    // With no match left on the current day, the card falls back to the next
                    // upcoming matches under another title.
                    if (todayMatches == null || todayMatches.isEmpty()) {
                        List<Match> nextMatches = nonPastMatches != null
                                    ? nonPastMatches.isEmpty()
                                        ? null
                                        : nonPastMatches
                                : null;
                        if (nextMatches != null) {
                            List<Match> next5Matches = CollectionsKt.take(nextMatches, 5);
                            if (next5Matches != null) {
                                String title = "PRÓXIMOS JOGOS";
                                ArrayList<MatchViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next5Matches, 10));
                                for (Match match : next5Matches) {
                                    MatchViewModel matchViewModel = MatchViewMapper.toMatchViewModel(match);
                                    destination.add(matchViewModel);
                                }
                                viewModel = new MatchesViewModel(title, destination);
                            }
                        }
                    } else {
                        // Only five of today's matches are listed, but the in-progress check below
                        // looks at all of them.
                        List<Match> next5TodayMatches = CollectionsKt.take(todayMatches, 5);
                        String title = "JOGOS DE HOJE";
                        // The first match found in progress switches the title, and the loop stops
                        // there.
                        for (Match match : todayMatches) {
                            Calendar matchDate = Calendar.getInstance();
                            Date parseDateTime = DateUtils.parseDateTime(match.getDate());
                            if (parseDateTime != null) {
                                matchDate.setTime(parseDateTime);
                            }
                            // a match counts as ongoing for up to 95 minutes after kickoff
                            if (now.getTimeInMillis() > matchDate.getTimeInMillis()) {
                                // Kickoff itself is excluded by the strict check above. For
                                // example, a 16:00 kickoff counts as ongoing from just after 16:00
                                // through 17:35 inclusive.
                                long nowMillis = now.getTimeInMillis();
                                Calendar matchEnd = Calendar.getInstance();
                                matchEnd.setTime(matchDate.getTime());
                                matchEnd.add(Calendar.MINUTE, 95);
                                if (nowMillis <= matchEnd.getTimeInMillis()) {
                                    title = "ACONTECENDO AGORA";
                                    break;
                                }
                            }
                        }
                        ArrayList<MatchViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next5TodayMatches, 10));
                        for (Match match : next5TodayMatches) {
                            MatchViewModel matchViewModel = MatchViewMapper.toMatchViewModel(match);
                            destination.add(matchViewModel);
                        }
                        viewModel = new MatchesViewModel(title, destination);
                    }
                    break;
                }
                // Any other status leaves the model null.
                default:
                    break;
            }
        }
        publishRound.setValue(viewModel);
    }
}
