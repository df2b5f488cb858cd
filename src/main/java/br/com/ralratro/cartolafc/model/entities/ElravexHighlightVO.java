/*
 * Read-only highlight record holding an average cartoletas value, an average points value and the
 * round's top team. These are mapped from Portuguese JSON keys, with unknown keys ignored. There
 * are no setters, so values come either from the three-argument constructor or from a mapper
 * filling the annotated fields after the no-arg constructor.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ElravexHighlightVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after class changes that
     * stay compatible.
     */
    private static final long serialVersionUID = -5422581768080771976L;
    @JsonProperty("media_cartoletas")
    private double cartoletasAverage;
    @JsonProperty("media_pontos")
    private double pointsAverage;
    @JsonProperty("mito_rodada")
    private TeamVO roundMyth;

    public ElravexHighlightVO() {

    }

    public ElravexHighlightVO(double cartoletasAverage, double pointsAverage, TeamVO roundMyth) {
        this.cartoletasAverage = cartoletasAverage;
        this.pointsAverage = pointsAverage;
        this.roundMyth = roundMyth;
    }

    public double getCartoletasAverage() {
        return cartoletasAverage;
    }

    public double getPointsAverage() {
        return pointsAverage;
    }

    public TeamVO getRoundMyth() {
        return roundMyth;
    }
}
