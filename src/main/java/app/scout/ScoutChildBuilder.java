/*
 * Turns an athlete's ScoutVO counts into a list of ChildScoutVO entries and stores that list back
 * on the athlete. Each scout kind with a non-zero count adds one entry, holding the count, a label
 * chosen from a plural resource for that count, and the matching value from the ScoutVO. Entries
 * follow the fixed order of the checks, from goal through commitedPenalty, so that order is the
 * list order.
 */
package app.scout;

import android.content.res.Resources;

import br.com.ralratro.cartolafc.ElravexApplication;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.model.entities.ScoutVO;

import java.util.ArrayList;

public final class ScoutChildBuilder {
    /**
     * Used only for its Resources, which supply the plural labels.
     */
    public final ElravexApplication app;
    public ScoutChildBuilder() {
        ElravexApplication application = ElravexApplication.instance;
        // The application is looked up once at construction and reused for every build.
        this.app = ElravexApplication.Companion.getInstance();
    }

    /**
     * Always replaces the athlete's child scouts, even when no entry qualifies; athleteVO itself
     * must not be null.
     */
    public final void buildChildScouts(AthleteVO athleteVO) {
        ScoutVO scoutVO = athleteVO.getScoutVO();
        // A new list is made on each call, so a list set on the athlete earlier is not modified.
        ArrayList<ChildScoutVO> childScouts = new ArrayList<ChildScoutVO>();
        // With no ScoutVO, the athlete ends up with an empty list instead of keeping an old one.
        if (scoutVO != null) {
            // Resources are fetched on each call rather than cached in a field.
            Resources resources = this.app.getResources();
            int goal = scoutVO.getGoal();
            // The test is != 0, so a negative count also adds an entry and only zero is skipped.
            // For example, goal 0 adds nothing, while goal 2 adds one entry with count 2.
            if (goal != 0) {
                // The two-argument getQuantityString picks the plural form for the count but does
                // not format it, so the number travels separately as the first constructor
                // argument. For example, goal 1 selects the "one" form in English.
                childScouts.add(new ChildScoutVO(goal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_goal, goal), scoutVO.getGoalValue()));
            }
            int assistance = scoutVO.getAssistance();
            if (assistance != 0) {
                childScouts.add(new ChildScoutVO(assistance, resources.getQuantityString(R.plurals.custom_view_scout_plurals_assistance, assistance), scoutVO.getAssistanceValue()));
            }
            int crossbarFinalizing = scoutVO.getCrossbarFinalizing();
            if (crossbarFinalizing != 0) {
                // Each later check repeats this pattern: the count, the plural label for that
                // count, and the value getter for the same scout.
                childScouts.add(new ChildScoutVO(crossbarFinalizing, resources.getQuantityString(R.plurals.custom_view_scout_plurals_cross_finalizing, crossbarFinalizing), scoutVO.getCrossbarFinalizingValue()));
            }
            int defendedFinalizing = scoutVO.getDefendedFinalizing();
            if (defendedFinalizing != 0) {
                childScouts.add(new ChildScoutVO(defendedFinalizing, resources.getQuantityString(R.plurals.custom_view_scout_plurals_defended_finalizing, defendedFinalizing), scoutVO.getDefendedFinalizingValue()));
            }
            int wrongFinalizing = scoutVO.getWrongFinalizing();
            if (wrongFinalizing != 0) {
                childScouts.add(new ChildScoutVO(wrongFinalizing, resources.getQuantityString(R.plurals.custom_view_scout_plurals_wrong_finalizing, wrongFinalizing), scoutVO.getWrongFinalizingValue()));
            }
            int sufferedFoul = scoutVO.getSufferedFoul();
            if (sufferedFoul != 0) {
                childScouts.add(new ChildScoutVO(sufferedFoul, resources.getQuantityString(R.plurals.custom_view_scout_plurals_suffered_foul, sufferedFoul), scoutVO.getSufferedFoulValue()));
            }
            int missedPenalty = scoutVO.getMissedPenalty();
            if (missedPenalty != 0) {
                childScouts.add(new ChildScoutVO(missedPenalty, resources.getQuantityString(R.plurals.custom_view_scout_plurals_missed_penalty, missedPenalty), scoutVO.getMissedPenaltyValue()));
            }
            int clubVictory = scoutVO.getClubVictory();
            if (clubVictory != 0) {
                childScouts.add(new ChildScoutVO(clubVictory, resources.getQuantityString(R.plurals.custom_view_scout_plurals_club_victory, clubVictory), scoutVO.getClubVictoryValue()));
            }
            int impediment = scoutVO.getImpediment();
            if (impediment != 0) {
                childScouts.add(new ChildScoutVO(impediment, resources.getQuantityString(R.plurals.custom_view_scout_plurals_impediment, impediment), scoutVO.getImpedimentValue()));
            }
            int sufferedPenalty = scoutVO.getSufferedPenalty();
            if (sufferedPenalty != 0) {
                childScouts.add(new ChildScoutVO(sufferedPenalty, resources.getQuantityString(R.plurals.custom_view_scout_plurals_suffered_penalty, sufferedPenalty), scoutVO.getSufferedPenaltyValue()));
            }
            int goalDifference = scoutVO.getGoalDifference();
            if (goalDifference != 0) {
                childScouts.add(new ChildScoutVO(goalDifference, resources.getQuantityString(R.plurals.custom_view_scout_plurals_goal_difference, goalDifference), scoutVO.getGoalDifferenceValue()));
            }
            int penaltyDefended = scoutVO.getPenaltyDefended();
            if (penaltyDefended != 0) {
                childScouts.add(new ChildScoutVO(penaltyDefended, resources.getQuantityString(R.plurals.custom_view_scout_plurals_penalty_defended, penaltyDefended), scoutVO.getPenaltyDefendedValue()));
            }
            int defense = scoutVO.getDefense();
            if (defense != 0) {
                // defense is labelled with the tough_defense plural resource, not one named after
                // its getter.
                childScouts.add(new ChildScoutVO(defense, resources.getQuantityString(R.plurals.custom_view_scout_plurals_tough_defense, defense), scoutVO.getDefenseValue()));
            }
            int steal = scoutVO.getSteal();
            if (steal != 0) {
                childScouts.add(new ChildScoutVO(steal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_steal, steal), scoutVO.getStealValue()));
            }
            int ownGoal = scoutVO.getOwnGoal();
            if (ownGoal != 0) {
                childScouts.add(new ChildScoutVO(ownGoal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_own_goal, ownGoal), scoutVO.getOwnGoalValue()));
            }
            int redCard = scoutVO.getRedCard();
            if (redCard != 0) {
                // Red cards are checked before yellow cards, so when both are non-zero the red
                // entry comes first.
                childScouts.add(new ChildScoutVO(redCard, resources.getQuantityString(R.plurals.custom_view_scout_plurals_red_card, redCard), scoutVO.getRedCardValue()));
            }
            int yellowCard = scoutVO.getYellowCard();
            if (yellowCard != 0) {
                childScouts.add(new ChildScoutVO(yellowCard, resources.getQuantityString(R.plurals.custom_view_scout_plurals_yellow_card, yellowCard), scoutVO.getYellowCardValue()));
            }
            int sufferedGoal = scoutVO.getSufferedGoal();
            if (sufferedGoal != 0) {
                childScouts.add(new ChildScoutVO(sufferedGoal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_suffered_goal, sufferedGoal), scoutVO.getSufferedGoalValue()));
            }
            int misconduct = scoutVO.getMisconduct();
            if (misconduct != 0) {
                childScouts.add(new ChildScoutVO(misconduct, resources.getQuantityString(R.plurals.custom_view_scout_plurals_misconduct, misconduct), scoutVO.getMisconductValue()));
            }
            // commitedPenalty is the last check, so when it is non-zero it is always the final
            // entry.
            int commitedPenalty = scoutVO.getCommitedPenalty();
            if (commitedPenalty != 0) {
                childScouts.add(new ChildScoutVO(commitedPenalty, resources.getQuantityString(R.plurals.custom_view_scout_plurals_commited_penalty, commitedPenalty), scoutVO.getCommitedPenaltyValue()));
            }
        }
        // The list is set only after all checks, so readers of the athlete get the complete list
        // at once.
        athleteVO.setChildScoutVOs(childScouts);
    }
}
