/*
 * Turns a round-robin league status into two LiveData values: a list of rounds with their match
 * view models, and a selected index into the league's sorted round ids. onStatusLoaded does all
 * the work in one call. It sorts the rounds, puts the user's own matches first in each round,
 * resolves each match's home and away teams against the team list and the closed market outputs,
 * and hands each side to RoundRobinMatchItemMapper. A null rounds list posts null to both LiveData
 * values.
 */
package app.roundrobin.league;

import androidx.lifecycle.MutableLiveData;

import app.sort.IntComparator;
import app.sort.RoundComparator;
import app.sort.RoundRobinMatchItemMapper;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.StatusListener;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatch;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatchRound;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import roundrobin.league.RoundRobinLeagueMatchesRoundViewModel;
import roundrobin.league.RoundRobinLeagueMatchesViewModel;
import roundrobin.league.RoundRobinLeagueMatchTeamViewModel;
import roundrobin.league.RoundRobinLeagueMatchViewModel;

public final class RoundRobinLeagueViewModel2 implements StatusListener {
    /**
     * Null when no rounds were given; otherwise a title and one entry per round in RoundComparator
     * order.
     */
    @NotNull
    public final MutableLiveData<RoundRobinLeagueMatchesViewModel> roundsState = new MutableLiveData<>();
    /**
     * An index into the sorted championship round ids, not a round id; null when rounds is null or
     * empty.
     */
    @NotNull
    public final MutableLiveData<Integer> roundNumbers = new MutableLiveData<>();


    @Override
    public void onStatusLoaded(int myTeamId, List rounds, List teams, boolean isDoubleRound, @NotNull StatusEnum status, int currentRound, @NotNull ArrayList closedMarketOutputs) {
        RoundRobinLeagueMatchesViewModel matchesViewModel;
        if (rounds != null) {
            // Double rounds extend the title to "JOGOS DE IDA E VOLTA"; single rounds keep "JOGOS
            // DE IDA".
            String title = "JOGOS DE IDA".concat(isDoubleRound ? " E VOLTA" : "");
            // sortedWith returns a new list, so the caller's rounds keep their order and are read
            // again below for the round numbers.
            Iterable sortedRounds = (Iterable) CollectionsKt.sortedWith((Iterable) rounds, new RoundComparator<>());
            ArrayList<RoundRobinLeagueMatchesRoundViewModel> roundViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedRounds, 10));
            int index = 0;
            for (Object item : sortedRounds) {
                int position = index + 1;
                // Guards against the int counter wrapping past Integer.MAX_VALUE, the same check
                // Kotlin's indexed loops make.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                RoundRobinLeagueMatchRound model = (RoundRobinLeagueMatchRound) item;
                // position is 1-based and the total is the full round count, so the third of five
                // rounds reads "RODADA (3/5)".
                String roundTitle = ("RODADA (" + position + "/" + rounds.size() + ")");
                // Matches of the user's own team come first
                Iterable<RoundRobinLeagueMatch> matches = (Iterable) model.getLeagueMatches();
                // Both buckets keep the original match order, so the split only moves the user's
                // matches ahead without reordering either group.
                ArrayList myMatches = new ArrayList<>();
                ArrayList otherMatches = new ArrayList<>();
                for (Object obj : matches) {
                    RoundRobinLeagueMatch match = (RoundRobinLeagueMatch) obj;
                    // A match counts as the user's when either side's id equals myTeamId.
                    if (match.getHomeTeam().getId() != myTeamId && match.getAwayTeam().getId() != myTeamId) {
                        otherMatches.add(obj);
                        continue;
                    }
                    myMatches.add(obj);
                }
                Pair pair = new Pair<>(myMatches, otherMatches);
                Iterable roundRobinLeagueMatches = (Iterable) CollectionsKt.plus((Collection) pair.getFirst(),
                        (Iterable) pair.getSecond());
                ArrayList<RoundRobinLeagueMatchViewModel> roundRobinLeagueMatchViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roundRobinLeagueMatches, 10));
                for (Object roundRobinLeagueMatch : roundRobinLeagueMatches) {
                    RoundRobinLeagueMatchViewModel roundRobinLeagueMatchViewModel;
                    RoundRobinLeagueMatch match = (RoundRobinLeagueMatch) roundRobinLeagueMatch;
                    // Without a team list no match can be resolved, so each one becomes a null
                    // entry rather than being dropped.
                    if (teams == null) {
                        roundRobinLeagueMatchViewModel = null;
                    } else {
                        Object foundFirstTeam;
                        // Linear search for the first team whose id equals the home team's id;
                        // running out of teams leaves foundFirstTeam null.
                        Iterator it = teams.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                foundFirstTeam = null;
                                break;
                            }
                            foundFirstTeam = it.next();
                            if (match.getHomeTeam().getId() == ((Team) foundFirstTeam).getId()) {
                                break;
                            }
                        }
                        Team team1 = (Team) foundFirstTeam;
                        // A home or away team missing from teams also yields a null entry, so the
                        // list keeps one slot per match and may hold nulls.
                        if (team1 == null) {
                            roundRobinLeagueMatchViewModel = null;
                        } else {
                            Object foundSecondTeam;
                            Iterator it2 = teams.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    foundSecondTeam = null;
                                    break;
                                }
                                foundSecondTeam = it2.next();
                                if (match.getAwayTeam().getId() == ((Team) foundSecondTeam).getId()) {
                                    break;
                                }
                            }
                            Team team2 = (Team) foundSecondTeam;
                            if (team2 == null) {
                                roundRobinLeagueMatchViewModel = null;
                            } else {
                                boolean isMyTeamMatch = match.getHomeTeam().getId() == myTeamId || match.getAwayTeam().getId() == myTeamId;
                                // Timing compares the round's championship id with currentRound:
                                // equal is current, greater is future, smaller is neither.
                                boolean isCurrentRound = model.getChampionshipRoundId() == currentRound;
                                boolean isFutureRound = model.getChampionshipRoundId() > currentRound;
                                Object firstOutput;
                                // Picks the first closed market output whose team is non-null and
                                // has the home team's id; outputs without a team are skipped, and
                                // no match leaves null.
                                Iterator it3 = closedMarketOutputs.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        firstOutput = null;
                                        break;
                                    }
                                    firstOutput = it3.next();
                                    com.selvoro.cartolafc.team.team.Team team3 = ((LineUpClosedMarketOutput) firstOutput).getTeam();
                                    if (team3 != null && team3.getId() == match.getHomeTeam().getId()) {
                                        break;
                                    }
                                }
                                // The home side is built from the list team, the match's own home
                                // team object and its output, together with the round timing and
                                // the market status.
                                RoundRobinLeagueMatchTeamViewModel roundRobinItem = RoundRobinMatchItemMapper.toRoundRobinItem(isCurrentRound, isFutureRound, team1, status, match.getHomeTeam(), (LineUpClosedMarketOutput) firstOutput);
                                // The same timing flags, computed again for the away side.
                                boolean isCurrentRoundForSecond = model.getChampionshipRoundId() == currentRound;
                                boolean isFutureRoundForSecond = model.getChampionshipRoundId() > currentRound;
                                Object secondOutput;
                                Iterator it4 = closedMarketOutputs.iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        secondOutput = null;
                                        break;
                                    }
                                    secondOutput = it4.next();
                                    com.selvoro.cartolafc.team.team.Team team4 = ((LineUpClosedMarketOutput) secondOutput).getTeam();
                                    if (team4 != null && team4.getId() == match.getAwayTeam().getId()) {
                                        break;
                                    }
                                }
                                // The away side is mapped the same way, from team2, the match's
                                // away team and the away output found above.
                                roundRobinLeagueMatchViewModel = new RoundRobinLeagueMatchViewModel(isMyTeamMatch, roundRobinItem, RoundRobinMatchItemMapper.toRoundRobinItem(isCurrentRoundForSecond, isFutureRoundForSecond, team2, status, match.getAwayTeam(), (LineUpClosedMarketOutput) secondOutput));
                            }
                        }
                    }
                    roundRobinLeagueMatchViewModels.add(roundRobinLeagueMatchViewModel);
                }
                // The round keeps its matches in the reordered sequence, with the user's matches
                // first.
                roundViewModels.add(new RoundRobinLeagueMatchesRoundViewModel(roundTitle, roundRobinLeagueMatchViewModels));
                index = position;
            }
            matchesViewModel = new RoundRobinLeagueMatchesViewModel(title, roundViewModels);
        } else {
            matchesViewModel = null;
        }
        // roundsState is set before roundNumbers, so an observer of the index already finds the
        // matching round list posted.
        roundsState.setValue(matchesViewModel);
        MutableLiveData<Integer> roundNumbers = this.roundNumbers;
        List sortedRoundNumbers;
        if (rounds != null) {
            Iterable iterable = (Iterable) rounds;
            ArrayList numbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Ids are read from the caller's unsorted rounds and then sorted separately with
            // IntComparator.
            for (RoundRobinLeagueMatchRound round : (Iterable<RoundRobinLeagueMatchRound>) iterable) {
                numbers.add(Integer.valueOf(round.getChampionshipRoundId()));
            }
            sortedRoundNumbers = CollectionsKt.sortedWith(numbers, new IntComparator<>());
        } else {
            sortedRoundNumbers = null;
        }
        Collection roundNumbersCollection = sortedRoundNumbers;
        // The first and last sorted ids bound the range: below it gives 0, above it gives the last
        // index, and inside it uses indexOf, which returns -1 for an id not in the list. With ids
        // 3, 5, 7: currentRound 5 gives 1, 2 gives 0, 9 gives 2 and 4 gives -1.
        Integer selectedIndex = roundNumbersCollection != null && !roundNumbersCollection.isEmpty() ? (currentRound >= ((Number) CollectionsKt.first(sortedRoundNumbers)).intValue()) ? currentRound <= ((Number) CollectionsKt.last(sortedRoundNumbers)).intValue() ? Integer.valueOf(sortedRoundNumbers.indexOf(Integer.valueOf(currentRound))) : Integer.valueOf(CollectionsKt.getLastIndex(sortedRoundNumbers)) : 0 : null;
        roundNumbers.setValue(selectedIndex);
    }
}
