/*
 * Sums a squad's points. The athlete whose id equals captainId counts with its captain score, and
 * every other athlete counts with its normal score. The total is passed through formatFloat and
 * parsed back into a float.
 */
package app.scores;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.extensions.FloatFormatKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TeamScoreCalculator {
    @NotNull
    public static final TeamScoreCalculator instance = new TeamScoreCalculator();

    public static float sumTeamScore(Integer captainId, @NotNull List athletes) {
        Iterable athleteIterable = (Iterable) athletes;
        ArrayList<Float> scores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(athleteIterable, 10));

        for (Athlete athlete : (Iterable<Athlete>) athleteIterable) {
            int id = athlete.getId();
            float captainScore = 0.0F;
            Float score;
            // With a null captainId, every athlete counts at normal score; a missing score of
            // either kind counts as 0, e.g. scores 5.0, null and captain 8.0 sum to 13.0.
            if (captainId != null && id == captainId) {
                score = athlete.getCaptainScore();
                if (score != null) {
                    captainScore = score;
                }
            } else {
                score = athlete.getScore();
                if (score != null) {
                    captainScore = score;
                }
            }

            scores.add(captainScore);
        }

        // The total makes a round trip through the formatted string, so the result keeps only what
        // formatFloat writes out.
        return Float.parseFloat(FloatFormatKt.formatFloat(CollectionsKt.sumOfFloat(scores)));
    }
}
