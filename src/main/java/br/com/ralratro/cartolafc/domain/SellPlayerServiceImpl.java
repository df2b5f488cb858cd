/*
 * Builds the sell-player sections for a tactic. The athletes from elravex are split by position
 * code into those not sold, and athleteService turns each position's tactic value and list size
 * into a count to sell. One SectionAthleteVO is added for each position with a positive count, and
 * the list is posted with the grand total on the service bus.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.RecoverSectionAthletesEvent;

import java.util.ArrayList;
import java.util.List;

public class SellPlayerServiceImpl implements SellPlayerService {

    TeamService teamService;

    AthleteService athleteService;

    Bus bus;

    Elravex elravex;

    @Override
    public void recoverSectionList(TacticVO tacticVO) {
        // Each extract call scans this same list; the position codes pair with the variable names,
        // from goalkeeper 1 to coach 6.
        List<AthleteVO> athleteVOList = elravex.getPartialAthleteList();
        List<AthleteVO> goalKeeperList = teamService.extractNotSoldByPosition(athleteVOList, 1);
        List<AthleteVO> lateralList = teamService.extractNotSoldByPosition(athleteVOList, 2);
        List<AthleteVO> forwardList = teamService.extractNotSoldByPosition(athleteVOList, 5);
        List<AthleteVO> midFielderList = teamService.extractNotSoldByPosition(athleteVOList, 4);
        List<AthleteVO> defenderList = teamService.extractNotSoldByPosition(athleteVOList, 3);
        List<AthleteVO> coachList = teamService.extractNotSoldByPosition(athleteVOList, 6);
        PositionVO positionVO = tacticVO.getPositionVO();

        // Each count is computed by athleteService from the tactic's value for that position and
        // the number of unsold athletes found.
        int goalKeeperSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getGoalKeeper(), goalKeeperList.size());
        int lateralSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getLateral(), lateralList.size());
        int forwardSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getForward(), forwardList.size());
        int midFielderSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getMidFielder(), midFielderList.size());
        int defenderSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getDefender(), defenderList.size());
        int coachSize = athleteService.calculateTotalAthletesToBeSold(positionVO.getCoach(), coachList.size());

        List<SectionAthleteVO> sectionAthleteVOList = new ArrayList<>();

        // The sum covers all six counts, zeros included. Example: counts 0, 1, 0, 2, 0, 0 give a
        // total of 3 and two sections.
        int athletesToSold = goalKeeperSize + lateralSize + forwardSize + midFielderSize + defenderSize + coachSize;

        // Sections are added in the order 1, 2, 5, 4, 3, 6, and the event carries them in that
        // order; a count of zero or less leaves its section out.
        if (goalKeeperSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(1, goalKeeperSize, goalKeeperList));
        }

        if (lateralSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(2, lateralSize, lateralList));
        }

        if (forwardSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(5, forwardSize, forwardList));
        }

        if (midFielderSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(4, midFielderSize, midFielderList));
        }

        if (defenderSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(3, defenderSize, defenderList));
        }

        if (coachSize > 0) {
            sectionAthleteVOList.add(new SectionAthleteVO(6, coachSize, coachList));
        }

        // When no position needs sales, an empty list with a total of 0 is still posted.
        bus.getService().post(new RecoverSectionAthletesEvent(sectionAthleteVOList, athletesToSold));
    }

}
