/*
 * Builds a side-by-side comparison of two teams' athletes, grouped by position, and posts it as a
 * TeamsComparedEvent on the service bus. compareTeams checks both teams. buildSectionComparison
 * gives each athlete list to athleteService, then separatePositions splits each team into six
 * per-position lists. setListPerSection then pairs the two teams' lists index by index into
 * comparison rows. Sections come out in a fixed order, each after a header row, and a section
 * where neither team has athletes is left out. The two collaborator fields are assigned by the
 * CompareTeamsServiceImpl_ subclass.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionsVO;
import br.com.ralratro.cartolafc.model.entities.StatusListVO;
import br.com.ralratro.cartolafc.model.event.TeamsComparedEvent;

import java.util.ArrayList;
import java.util.List;

public class CompareTeamsServiceImpl implements CompareTeamsService {

    /**
     * Both fields are package-private and stay null until CompareTeamsServiceImpl_ assigns them in
     * init_, so calling compareTeams on a bare instance throws on bus.
     */
    AthleteService athleteService;
    Bus bus;

    /**
     * The post below is unconditional, so each call yields exactly one TeamsComparedEvent, even
     * when nothing can be compared.
     */
    @Override
    public void compareTeams(final MyTeamVO myTeamVO, final MyTeamVO otherMyTeamVO) {

        List<AthletesComparisonVO> sectionComparisons = new ArrayList<>();

        // If either team or its getTeamVO is null, the empty list created above is posted, giving
        // an event with no rows.
        if (myTeamVO != null && otherMyTeamVO != null && myTeamVO.getTeamVO() != null && otherMyTeamVO.getTeamVO() != null)
            sectionComparisons = buildSectionComparison(myTeamVO, otherMyTeamVO);

        bus.getService().post(new TeamsComparedEvent(sectionComparisons));
    }

    /**
     * Produces one flat row list: for each position, a header row followed by that position's
     * paired rows. A missing athlete list becomes an empty list, so a team with no athletes still
     * yields rows for the other team alone.
     */
    private List<AthletesComparisonVO> buildSectionComparison(final MyTeamVO myTeamVO, final MyTeamVO otherMyTeamVO) {

        List<AthletesComparisonVO> list = new ArrayList<>();

        List<AthleteVO> athletesVO = myTeamVO.getAthletesList() != null ? myTeamVO.getAthletesList() : new ArrayList<AthleteVO>();
        List<AthleteVO> otherAthletesVO = otherMyTeamVO.getAthletesList() != null ? otherMyTeamVO.getAthletesList() : new ArrayList<AthleteVO>();

        List<AthleteVO> goalkeeperList = new ArrayList<>();
        List<AthleteVO> otherGoalkeeperList = new ArrayList<>();

        List<AthleteVO> forwardList = new ArrayList<>();
        List<AthleteVO> otherForwardList = new ArrayList<>();

        List<AthleteVO> lateralList = new ArrayList<>();
        List<AthleteVO> otherLateralList = new ArrayList<>();

        List<AthleteVO> midfielderList = new ArrayList<>();
        List<AthleteVO> otherMidfielderList = new ArrayList<>();

        List<AthleteVO> defenderList = new ArrayList<>();
        List<AthleteVO> otherDefenderList = new ArrayList<>();

        List<AthleteVO> technicianList = new ArrayList<>();
        List<AthleteVO> otherTechnicianList = new ArrayList<>();

        // statusListVO comes from the first team only and is passed when formatting both teams'
        // lists.
        final PositionsVO positionsVO = myTeamVO.getPositionsVO();
        final ClubsVO clubsVO = myTeamVO.getClubsVO();
        final StatusListVO statusListVO = myTeamVO.getStatusListVO();

        // Formatting is skipped for a team whose positions or clubs are missing, but its athletes
        // are still grouped and compared.
        if (positionsVO != null && clubsVO != null)
            athleteService.formatAthleteList(athletesVO, positionsVO.getPositionVOList(), clubsVO, statusListVO);

        final PositionsVO otherPositionVO = otherMyTeamVO.getPositionsVO();
        final ClubsVO otherClubsVO = otherMyTeamVO.getClubsVO();

        if (otherPositionVO != null && otherClubsVO != null)
            athleteService.formatAthleteList(otherAthletesVO, otherPositionVO.getPositionVOList(), otherClubsVO, statusListVO);

        // Grouping runs after formatAthleteList has been given each list; separatePositions fills
        // the twelve empty lists declared above by appending to them.
        separatePositions(athletesVO, goalkeeperList, lateralList, forwardList, midfielderList, defenderList, technicianList);
        separatePositions(otherAthletesVO, otherGoalkeeperList, otherLateralList, otherForwardList, otherMidfielderList, otherDefenderList, otherTechnicianList);

        // 1010 is the view type of a section header row
        List<AthletesComparisonVO> listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, goalkeeperList, otherGoalkeeperList);

        // A header is added only when at least one team has athletes at this position; the same
        // pattern follows for lateral, defender, midfielder, forward and technician, in that
        // order.
        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.goalkeeper, 1010));
            list.addAll(listPerSection);
        }

        listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, lateralList, otherLateralList);

        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.lateral, 1010));
            list.addAll(listPerSection);
        }

        listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, defenderList, otherDefenderList);

        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.defender, 1010));
            list.addAll(listPerSection);
        }

        listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, midfielderList, otherMidfielderList);

        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.midfielder, 1010));
            list.addAll(listPerSection);
        }

        listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, forwardList, otherForwardList);

        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.forward, 1010));
            list.addAll(listPerSection);
        }

        listPerSection = new ArrayList<>();
        setListPerSection(listPerSection, technicianList, otherTechnicianList);

        if (!listPerSection.isEmpty()) {
            list.add(new AthletesComparisonVO(R.string.technician, 1010));
            list.addAll(listPerSection);
        }

        return list;
    }

    /**
     * Pairs two same-position lists by index, so row i holds the i-th athlete of each team and the
     * shorter side leaves later rows half empty. The row count equals the larger list's size.
     */
    private void setListPerSection(List<AthletesComparisonVO> athletesComparisonVOList, List<AthleteVO> athleteVOList, List<AthleteVO> otherAthleteVOList) {

        final int athleteList = athleteVOList.size();
        final int otherAthleteList = otherAthleteVOList.size();

        // Own list is longer: one row per own athlete is created first, then the other team's
        // athletes are set onto rows 0 to n-1. Example: 3 own goalkeepers against 1 other gives
        // three rows; row 0 holds both, and rows 1 and 2 hold only the own athlete.
        if (athleteList > otherAthleteList) {
            for (int i = 0; i < athleteVOList.size(); i++)
                athletesComparisonVOList.add(new AthletesComparisonVO(athleteVOList.get(i)));
            for (int i = 0; i < otherAthleteVOList.size(); i++)
                if (i < athletesComparisonVOList.size())
                    athletesComparisonVOList.get(i).setOtherAthleteVO(otherAthleteVOList.get(i));
                else createAthletesComparisonOtherAthleteVO(athletesComparisonVOList, otherAthleteVOList, i);
        } else {
            // Other list is equal or longer: one row per other athlete first, then own athletes
            // are set onto existing rows. Example: 1 own against 2 other gives two rows, row 0
            // with both and row 1 with only the other athlete; two empty lists give no rows.
            for (int i = 0; i < otherAthleteVOList.size(); i++)
                createAthletesComparisonOtherAthleteVO(athletesComparisonVOList, otherAthleteVOList, i);
            for (int i = 0; i < athleteVOList.size(); i++)
                if (i < athletesComparisonVOList.size()) athletesComparisonVOList.get(i).setAthleteVO(athleteVOList.get(i));
                else createAthletesComparisonAthlete(athletesComparisonVOList, athleteVOList, i);
        }
    }

    /**
     * Appends a row that holds only the own-team athlete at index i.
     */
    private void createAthletesComparisonAthlete(List<AthletesComparisonVO> athletesComparisonVOList, List<AthleteVO> athleteVOList, int i) {
        final AthletesComparisonVO athletesComparisonVO = new AthletesComparisonVO();
        athletesComparisonVO.setAthleteVO(athleteVOList.get(i));

        athletesComparisonVOList.add(athletesComparisonVO);
    }

    /**
     * Appends a row that holds only the other-team athlete at index i.
     */
    private void createAthletesComparisonOtherAthleteVO(List<AthletesComparisonVO> athletesComparisonVOList, List<AthleteVO> otherAthleteVOList, int i) {
        final AthletesComparisonVO athletesComparisonVO = new AthletesComparisonVO();
        athletesComparisonVO.setOtherAthleteVO(otherAthleteVOList.get(i));

        athletesComparisonVOList.add(athletesComparisonVO);
    }

    /**
     * Routes each athlete by position id: 1 goalkeeperList, 2 lateralList, 3 defenderList, 4
     * midfielderList, 5 forwardList, 6 technicianList. Any other id is dropped and appears in no
     * section. The parameter order differs from the id order, so check names when calling.
     */
    private void separatePositions(final List<AthleteVO> athleteVOList, final List<AthleteVO> goalkeeperList, final List<AthleteVO> lateralList,
                                   final List<AthleteVO> forwardList, final List<AthleteVO> midfielderList, final List<AthleteVO> defenderList,
                                   final List<AthleteVO> technicianList) {
        if (!athleteVOList.isEmpty()) {
            for (int i = 0; i < athleteVOList.size(); i++) {
                if (athleteVOList.get(i).getPositionId() == 1)
                    goalkeeperList.add(athleteVOList.get(i));
                if (athleteVOList.get(i).getPositionId() == 2)
                    lateralList.add(athleteVOList.get(i));
                if (athleteVOList.get(i).getPositionId() == 3)
                    defenderList.add(athleteVOList.get(i));
                if (athleteVOList.get(i).getPositionId() == 4)
                    midfielderList.add(athleteVOList.get(i));
                if (athleteVOList.get(i).getPositionId() == 5)
                    forwardList.add(athleteVOList.get(i));
                if (athleteVOList.get(i).getPositionId() == 6)
                    technicianList.add(athleteVOList.get(i));
            }
        }
    }
}
