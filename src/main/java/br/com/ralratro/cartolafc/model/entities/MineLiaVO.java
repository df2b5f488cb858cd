/*
 * Summarises a league for the user. Two averages come from JSON, while the highest and lowest
 * scoring athletes are excluded from JSON and are filled in by code through their setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys other than the two mapped averages are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MineLiaVO implements Serializable {

    private static final long serialVersionUID = -2768841278357560454L;
    /**
     * Never read from or written to JSON, so it stays null until setHighestScorerAthlete is
     * called. Java serialization of an instance with an athlete set requires AthleteVO to be
     * Serializable as well.
     */
    @JsonIgnore
    private AthleteVO highestScorerAthlete;
    /**
     * Excluded from JSON in the same way as the highest scorer. It is null unless set in code.
     */
    @JsonIgnore
    private AthleteVO lowestScorerAthlete;
    /**
     * Mapped from the "media_cartoletas" key.
     */
    @JsonProperty("media_cartoletas")
    private double patrimonyAverage;
    /**
     * Mapped from the "media_pontos" key.
     */
    @JsonProperty("media_pontos")
    private double pointsAverage;

    public MineLiaVO() {
    }

    public AthleteVO getHighestScorerAthlete() {
        return this.highestScorerAthlete;
    }

    public void setHighestScorerAthlete(final AthleteVO highestScorerAthlete) {
        this.highestScorerAthlete = highestScorerAthlete;
    }

    public AthleteVO getLowestScorerAthlete() {
        return this.lowestScorerAthlete;
    }

    public void setLowestScorerAthlete(final AthleteVO lowestScorerAthlete) {
        this.lowestScorerAthlete = lowestScorerAthlete;
    }

    public double getPatrimonyAverage() {
        return this.patrimonyAverage;
    }

    public void setPatrimonyAverage(final double patrimonyAverage) {
        this.patrimonyAverage = patrimonyAverage;
    }

    public double getPointsAverage() {
        return pointsAverage;
    }

    public void setPointsAverage(final double pointsAverage) {
        this.pointsAverage = pointsAverage;
    }
}
