/*
 * Immutable result of loading athletes: starters, bench, score and average, paired athletes,
 * recommendation videos and any IOException from the load.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AthletePairsState {
    @NotNull
    public final List<AthleteVO> athletes;
    @NotNull
    public final List<AthleteVO> benchAthletes;
    public final Double score;
    public final Double average;
    @NotNull
    public final List<Pair<AthleteVO, AthleteVO>> pairs;
    public final List<RecommendationVideo> videos;
    public final IOException error;

    /**
     * Takes raw List and ArrayList parameters and assigns them to the generic fields unchecked, so
     * element types are not verified here; score and average are boxed and may be null.
     */
    public AthletePairsState(@NotNull List athletes, @NotNull List benchAthletes, Double score, Double average, @NotNull ArrayList pairs, List videos, IOException error) {
        this.athletes = athletes;
        this.benchAthletes = benchAthletes;
        this.score = score;
        this.average = average;
        this.pairs = pairs;
        this.videos = videos;
        this.error = error;
    }
}
