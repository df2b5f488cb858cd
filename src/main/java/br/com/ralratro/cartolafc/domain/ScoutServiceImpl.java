/*
 * Turns an athlete's scout counters into display entries. manageScoutResult checks eighteen
 * counters in a fixed order and adds a ChildScoutVO for each non-zero one. Each entry holds the
 * count, a plural label read from the app's resources for that count, and the matching value from
 * the ScoutVO. sortScout stores such a list on one athlete and sortScoutList does so for each
 * athlete of a list; both rely on elravexApplication having been set by ScoutServiceImpl_.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.res.Resources;

import br.com.ralratro.cartolafc.ElravexApplication;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.model.entities.ScoutVO;

import java.util.ArrayList;
import java.util.List;

public class ScoutServiceImpl implements ScoutService {

    /**
     * Source of the Resources used for the plural labels; assigned from
     * ElravexApplication_.getInstance() in the subclass's init_.
     */
    ElravexApplication elravexApplication;

    @Override
    public List<ChildScoutVO> manageScoutResult(ScoutVO scoutVO) {
        // Always returns a list, never null: it is empty for a null ScoutVO or when every counter
        // is zero.
        List<ChildScoutVO> childScoutVOList = new ArrayList<>();
        if (scoutVO != null) {
            // elravexApplication must already be set by init_, or this throws.
            Resources resources = elravexApplication.getResources();
            // Each block below follows one pattern: read the counter, skip it when it is 0,
            // otherwise add an entry, and since the test is != 0, negative counts are added too.
            // For example, goal 2 and yellowCard 1 with the rest 0 give two entries: first the
            // goal entry with the label picked for 2, then the yellow card entry with the label
            // for 1.
            int goal = scoutVO.getGoal();
            if (goal != 0) {
                childScoutVOList.add(
                        new ChildScoutVO(goal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_goal, goal),
                                scoutVO.getGoalValue()));
            }

            int assistance = scoutVO.getAssistance();
            if (assistance != 0) {
                childScoutVOList.add(
                        new ChildScoutVO(assistance, resources.getQuantityString(R.plurals.custom_view_scout_plurals_assistance, assistance),
                                scoutVO.getAssistanceValue()));
            }
            int crossbarFinalizing = scoutVO.getCrossbarFinalizing();
            if (crossbarFinalizing != 0) {
                childScoutVOList.add(new ChildScoutVO(crossbarFinalizing,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_cross_finalizing, crossbarFinalizing),
                        scoutVO.getCrossbarFinalizingValue()));
            }

            int defendedFinalizing = scoutVO.getDefendedFinalizing();
            if (defendedFinalizing != 0) {
                childScoutVOList.add(new ChildScoutVO(defendedFinalizing,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_defended_finalizing, defendedFinalizing),
                        scoutVO.getDefendedFinalizingValue()));
            }

            int wrongFinalizing = scoutVO.getWrongFinalizing();
            if (wrongFinalizing != 0) {
                childScoutVOList.add(new ChildScoutVO(wrongFinalizing,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_wrong_finalizing, wrongFinalizing),
                        scoutVO.getWrongFinalizingValue()));
            }

            int sufferedFoul = scoutVO.getSufferedFoul();
            if (sufferedFoul != 0) {
                childScoutVOList.add(new ChildScoutVO(sufferedFoul,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_suffered_foul, sufferedFoul),
                        scoutVO.getSufferedFoulValue()));
            }

            int missedPenalty = scoutVO.getMissedPenalty();
            if (missedPenalty != 0) {
                childScoutVOList.add(new ChildScoutVO(missedPenalty,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_missed_penalty, missedPenalty),
                        scoutVO.getMissedPenaltyValue()));
            }

            int impediment = scoutVO.getImpediment();
            if (impediment != 0) {
                childScoutVOList.add(new ChildScoutVO(impediment,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_impediment, impediment),
                        scoutVO.getImpedimentValue()));
            }

            int misplacedPass = scoutVO.getMisplacedPass();
            if (misplacedPass != 0) {
                childScoutVOList.add(new ChildScoutVO(misplacedPass,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_misplaced_pass, misplacedPass),
                        scoutVO.getMisplacedPassValue()));
            }

            int goalDifference = scoutVO.getGoalDifference();
            if (goalDifference != 0) {
                childScoutVOList.add(new ChildScoutVO(goalDifference,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_goal_difference, goalDifference),
                        scoutVO.getGoalDifferenceValue()));
            }

            int penaltyDefended = scoutVO.getPenaltyDefended();
            if (penaltyDefended != 0) {
                childScoutVOList.add(new ChildScoutVO(penaltyDefended,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_penalty_defended, penaltyDefended),
                        scoutVO.getPenaltyDefendedValue()));
            }

            // The local name differs from the getters: getDefense and getDefenseValue supply the
            // tough defense entry.
            int toughDefense = scoutVO.getDefense();
            if (toughDefense != 0) {
                childScoutVOList.add(new ChildScoutVO(toughDefense,
                        resources.getQuantityString(R.plurals.custom_view_scout_plurals_tough_defense, toughDefense),
                        scoutVO.getDefenseValue()));
            }

            int steal = scoutVO.getSteal();
            if (steal != 0) {
                childScoutVOList.add(new ChildScoutVO(steal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_steal, steal),
                        scoutVO.getStealValue()));
            }

            int ownGoal = scoutVO.getOwnGoal();
            if (ownGoal != 0) {
                childScoutVOList.add(new ChildScoutVO(ownGoal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_own_goal, ownGoal),
                        scoutVO.getOwnGoalValue()));
            }

            int redCard = scoutVO.getRedCard();
            if (redCard != 0) {
                childScoutVOList.add(new ChildScoutVO(redCard, resources.getQuantityString(R.plurals.custom_view_scout_plurals_red_card, redCard),
                        scoutVO.getRedCardValue()));
            }

            int yellowCard = scoutVO.getYellowCard();
            if (yellowCard != 0) {
                childScoutVOList.add(new ChildScoutVO(yellowCard, resources.getQuantityString(R.plurals.custom_view_scout_plurals_yellow_card, yellowCard),
                        scoutVO.getYellowCardValue()));
            }

            int sufferedGoal = scoutVO.getSufferedGoal();
            if (sufferedGoal != 0) {
                childScoutVOList.add(new ChildScoutVO(sufferedGoal, resources.getQuantityString(R.plurals.custom_view_scout_plurals_suffered_goal, sufferedGoal),
                        scoutVO.getSufferedGoalValue()));
            }

            // Last counter checked, so a misconduct entry, when present, always ends the list.
            int misconduct = scoutVO.getMisconduct();
            if (misconduct != 0) {
                childScoutVOList.add(new ChildScoutVO(misconduct, resources.getQuantityString(R.plurals.custom_view_scout_plurals_misconduct, misconduct),
                        scoutVO.getMisconductValue()));
            }
        }
        // Entries keep the order of the blocks above; they are not sorted by count or value.
        return childScoutVOList;
    }

    @Override
    public void sortScout(AthleteVO athleteVO) {
        athleteVO.setChildScoutVOs(manageScoutResult(athleteVO.getScoutVO()));
    }

    @Override
    public void sortScoutList(List<AthleteVO> athleteVOList) {
        for (AthleteVO athleteVO : athleteVOList) {
            sortScout(athleteVO);
        }
    }
}
