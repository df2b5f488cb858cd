/*
 * Holds a player's per-match scout counts, each read from a short JSON key, and turns each count
 * into points with a fixed factor. Every count has a plain getter and a ...Value getter returning
 * count times factor. No total is computed here; callers add up the ...Value results they need.
 * Instances come from Jackson through the empty constructor or from the twenty-argument
 * constructor.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("PMD.TooManyFields")
public class ScoutVO implements Serializable {

    private static final long serialVersionUID = 7579809638876457073L;

    // Points awarded per occurrence of each scout
    private static final float VALUE_G = 8.0F;
    private static final float VALUE_A = 5.0F;
    private static final float VALUE_FT = 3.0F;
    /**
     * Factors such as 1.2F, 0.8F and -0.1F are not exact in binary float, so a product like 3 *
     * 1.2F comes out near 3.6 rather than exactly 3.6.
     */
    private static final float VALUE_FD = 1.2F;
    private static final float VALUE_FF = 0.8F;
    private static final float VALUE_FS = 0.5F;
    /**
     * From here the negative factors subtract points; for example 2 missed penalties give 2 * -4.0
     * = -8.0.
     */
    private static final float VALUE_PP = -4.0F;
    private static final float VALUE_V = 1.0F;
    private static final float VALUE_I = -0.1F;
    private static final float VALUE_PS = 1.0F;
    private static final float VALUE_SG = 5.0F;
    private static final float VALUE_DP = 7.0F;
    private static final float VALUE_DE = 1.0F;
    private static final float VALUE_DS = 1.2F;
    private static final float VALUE_GC = -3.0F;
    private static final float VALUE_CV = -3.0F;
    private static final float VALUE_CA = -1.0F;
    private static final float VALUE_GS = -1.0F;
    private static final float VALUE_FC = -0.3F;
    private static final float VALUE_PC = -1.0F;
    private static final float VALUE_PI = -0.1F;

    /**
     * Each count keeps the JSON key shown, which is also the suffix of its VALUE_ factor; a key
     * missing from the JSON leaves the count at 0, so its value getter returns 0.
     */
    @JsonProperty("G")
    private int goal;
    @JsonProperty("A")
    private int assistance;
    @JsonProperty("FT")
    private int crossbarFinalizing;
    @JsonProperty("FD")
    private int defendedFinalizing;
    @JsonProperty("FF")
    private int wrongFinalizing;
    @JsonProperty("FS")
    private int sufferedFoul;
    @JsonProperty("PP")
    private int missedPenalty;
    @JsonProperty("V")
    private int clubVictory;
    @JsonProperty("I")
    private int impediment;
    @JsonProperty("PS")
    private int sufferedPenalty;
    @JsonProperty("SG")
    private int goalDifference;
    @JsonProperty("DP")
    private int penaltyDefended;
    @JsonProperty("DE")
    private int defense;
    @JsonProperty("DS")
    private int steal;
    @JsonProperty("GC")
    private int ownGoal;
    @JsonProperty("CV")
    private int redCard;
    @JsonProperty("CA")
    private int yellowCard;
    @JsonProperty("GS")
    private int sufferedGoal;
    @JsonProperty("FC")
    private int misconduct;
    @JsonProperty("PC")
    private int commitedPenalty;
    /**
     * PI is read from JSON but is not a constructor parameter, so a ScoutVO built with the
     * twenty-argument constructor keeps it at 0 and getMisplacedPassValue returns 0 there.
     */
    @JsonProperty("PI")
    private int misplacedPass;

    /**
     * Takes the counts in the order G, A, FT, FD, FF, FS, PP, V, I, PS, SG, DP, DE, DS, GC, CV,
     * CA, GS, FC, PC. All are ints, so swapping two neighbouring arguments still compiles and
     * silently scores the wrong scout.
     */
    public ScoutVO(int goal, int assistance, int crossbarFinalizing, int defendedFinalizing, int wrongFinalizing, int sufferedFoul, int missedPenalty, int clubVictory, int impediment,
                   int sufferedPenalty, int goalDifference, int penaltyDefended, int defense, int steal, int ownGoal, int redCard, int yellowCard, int sufferedGoal, int misconduct,
                   int commitedPenalty) {

        this.goal = goal;
        this.assistance = assistance;
        this.crossbarFinalizing = crossbarFinalizing;
        this.defendedFinalizing = defendedFinalizing;
        this.wrongFinalizing = wrongFinalizing;
        this.sufferedFoul = sufferedFoul;
        this.missedPenalty = missedPenalty;
        this.clubVictory = clubVictory;
        this.impediment = impediment;
        this.sufferedPenalty = sufferedPenalty;
        this.goalDifference = goalDifference;
        this.penaltyDefended = penaltyDefended;
        this.defense = defense;
        this.steal = steal;
        this.ownGoal = ownGoal;
        this.redCard = redCard;
        this.yellowCard = yellowCard;
        this.sufferedGoal = sufferedGoal;
        this.misconduct = misconduct;
        this.commitedPenalty = commitedPenalty;
    }

    public int getAssistance() {
        return assistance;
    }

    /**
     * Each ...Value getter widens the int count to float and multiplies by its factor: 2 assists
     * give 2 * 5.0 = 10.0. Counts are not range-checked, so a negative count flips the sign of the
     * result.
     */
    public float getAssistanceValue() {
        return assistance * VALUE_A;
    }

    public int getClubVictory() {
        return clubVictory;
    }

    public float getClubVictoryValue() {
        return clubVictory * VALUE_V;
    }

    public int getCommitedPenalty() {
        return commitedPenalty;
    }

    public float getCommitedPenaltyValue() {
        return commitedPenalty * VALUE_PC;
    }

    public int getCrossbarFinalizing() {
        return crossbarFinalizing;
    }

    public float getCrossbarFinalizingValue() {
        return crossbarFinalizing * VALUE_FT;
    }

    public int getDefendedFinalizing() {
        return defendedFinalizing;
    }

    public float getDefendedFinalizingValue() {
        return defendedFinalizing * VALUE_FD;
    }

    public int getDefense() {
        return defense;
    }

    public float getDefenseValue() {
        return defense * VALUE_DE;
    }

    public int getGoal() {
        return goal;
    }

    public int getGoalDifference() {
        return goalDifference;
    }

    /**
     * A goalDifference count of 1 gives 1 * 5.0 = 5.0.
     */
    public float getGoalDifferenceValue() {
        return goalDifference * VALUE_SG;
    }

    /**
     * 2 goals give 2 * 8.0 = 16.0, the largest factor per occurrence in this class.
     */
    public float getGoalValue() {
        return goal * VALUE_G;
    }

    public int getImpediment() {
        return impediment;
    }

    /**
     * 3 impediments give about -0.3, a float approximation of 3 * -0.1.
     */
    public float getImpedimentValue() {
        return impediment * VALUE_I;
    }

    public int getMisconduct() {
        return misconduct;
    }

    public float getMisconductValue() {
        return misconduct * VALUE_FC;
    }

    public int getMisplacedPass() {
        return misplacedPass;
    }

    public float getMisplacedPassValue() {
        return misplacedPass * VALUE_PI;
    }

    public int getMissedPenalty() {
        return missedPenalty;
    }

    public float getMissedPenaltyValue() {
        return missedPenalty * VALUE_PP;
    }

    public int getOwnGoal() {
        return ownGoal;
    }

    public float getOwnGoalValue() {
        return ownGoal * VALUE_GC;
    }

    public int getPenaltyDefended() {
        return penaltyDefended;
    }

    /**
     * One defended penalty gives 7.0.
     */
    public float getPenaltyDefendedValue() {
        return penaltyDefended * VALUE_DP;
    }

    public int getRedCard() {
        return redCard;
    }

    public float getRedCardValue() {
        return redCard * VALUE_CV;
    }

    public int getSteal() {
        return steal;
    }

    public float getStealValue() {
        return steal * VALUE_DS;
    }

    public int getSufferedFoul() {
        return sufferedFoul;
    }

    public float getSufferedFoulValue() {
        return sufferedFoul * VALUE_FS;
    }

    public int getSufferedGoal() {
        return sufferedGoal;
    }

    public float getSufferedGoalValue() {
        return sufferedGoal * VALUE_GS;
    }

    public int getSufferedPenalty() {
        return sufferedPenalty;
    }

    public float getSufferedPenaltyValue() {
        return sufferedPenalty * VALUE_PS;
    }

    public int getWrongFinalizing() {
        return wrongFinalizing;
    }

    public float getWrongFinalizingValue() {
        return wrongFinalizing * VALUE_FF;
    }

    public int getYellowCard() {
        return yellowCard;
    }

    public float getYellowCardValue() {
        return yellowCard * VALUE_CA;
    }

    /**
     * Sets no counts. Jackson fills the annotated private fields after this constructor runs, and
     * any key absent from the JSON leaves its count at 0.
     */
    public ScoutVO() {
        // Empty constructor used by Jackson for deserialization
    }
}
