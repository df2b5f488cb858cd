/*
 * Builds the participant-count choices for a league. Each choice is an even player count with a
 * Portuguese subtitle giving how many rounds the league lasts and its start and end dates in dd/MM
 * form.
 */
package app.league;

import participants.LeagueNumberOfParticipants;

import com.selvoro.core.DateUtils;

import round.Round;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class LeagueRoundItems {
    public static List buildRoundItems(int totalRounds, final int playersPerRound, final Round currentRound, final List rounds) {
        Object repeatedItems;

        // With fewer than 4 rounds no choice is offered, and an empty list is returned.
        if (totalRounds < 4) {
            repeatedItems = CollectionsKt.emptyList();
        } else {
            // The range from 4 to totalRounds is inclusive. For example, totalRounds 9 keeps the
            // counts 4, 6 and 8.
            Iterable range = new IntRange(4, totalRounds);
            ArrayList evenRounds = new ArrayList();

            for (Object num : range) {
                if (((Number) num).intValue() % 2 == 0) {
                    evenRounds.add(num);
                }
            }

            Iterable items = evenRounds;
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (Object item : items) {
                int players = ((Number) item).intValue();
                Locale locale = DateUtils.LOCALE_PT_BR;
                String startDate = DateUtils.reformatDate(currentRound.getStartDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM");

                List targetRounds = rounds;
                // The end round lies (players - 1) * playersPerRound - 1 positions after the
                // current round in rounds. For example, 4 players, playersPerRound 2 and the
                // current round at index 3 give 3 * 2 - 1 + 3 = 8. If currentRound is absent,
                // indexOf gives -1. get throws IndexOutOfBoundsException when the index falls
                // outside the list.
                int targetIndex = (players - 1) * playersPerRound - 1 + targetRounds.indexOf(currentRound);
                Round endRound = (Round) targetRounds.get(targetIndex);

                String endDate = DateUtils.reformatDate(endRound.getEndDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM");

                int roundId = endRound.getRoundId();
                int currentRoundId = currentRound.getRoundId();
                // The duration is inclusive of both rounds. For example, round ids 5 to 10 give 6.
                int duration = roundId - currentRoundId + 1;

                // The singular "rodada" is used only when the duration is exactly 1.
                String subtitle = new StringBuilder("Sua liga irá durar ").append(duration).append(" ").append(duration == 1 ? "rodada" : "rodadas").append(" (de ").append(startDate).append(" a ").append(endDate).append(")").toString();
                mapped.add(new LeagueNumberOfParticipants(String.valueOf(players), subtitle, players));
            }

            repeatedItems = mapped;
        }

        return (List) repeatedItems;
    }
}
