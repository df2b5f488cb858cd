/*
 * Holds one position from the API, and the same class carries a tactic's per-position counts under
 * the keys gol to tec; Jackson fills whichever keys arrive and the rest stay 0 or null.
 */
package br.com.ralratro.cartolafc.model.entities;

import androidx.annotation.IntDef;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A position (id, name, abbreviation), and in a tactic the number of players it takes: the quantity of one
 * position, or the count for each of the six positions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PositionVO implements Serializable {

    /**
     * Position ids 1 to 6, in the same order as the six per-position count fields below.
     */
    public static final int GOALKEEPER = 1;
    public static final int LATERAL = 2;
    public static final int DEFENDER = 3;
    public static final int MIDFIELDER = 4;
    public static final int FORWARD = 5;
    public static final int COACH = 6;

    /**
     * Source retention: the annotation only lets lint check int arguments against the six ids and
     * is gone at run time.
     */
    @IntDef({GOALKEEPER, LATERAL, DEFENDER, MIDFIELDER, FORWARD, COACH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @JsonProperty("id")
    private int positionId;
    @JsonProperty("nome")
    private String name;
    @JsonProperty("abreviacao")
    private String abbreviation;
    /**
     * No annotated key; it holds the count of one position rather than the per-position counts
     * below.
     */
    private int quantity;
    /**
     * The tactic's count for each position; these fields have getters only, so only JSON sets
     * them.
     */
    @JsonProperty("gol")
    private int goalKeeper;
    @JsonProperty("lat")
    private int lateral;
    @JsonProperty("zag")
    private int defender;
    @JsonProperty("mei")
    private int midFielder;
    @JsonProperty("ata")
    private int forward;
    @JsonProperty("tec")
    private int coach;

    public PositionVO() {
    }

    /**
     * Builds a bare position: every count, quantity included, stays 0.
     */
    public PositionVO(int positionId, String name, String abbreviation) {
        this.positionId = positionId;
        this.name = name;
        this.abbreviation = abbreviation;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getGoalKeeper() {
        return goalKeeper;
    }

    public int getLateral() {
        return lateral;
    }

    public int getDefender() {
        return defender;
    }

    public int getMidFielder() {
        return midFielder;
    }

    public int getForward() {
        return forward;
    }

    public int getCoach() {
        return coach;
    }
}
