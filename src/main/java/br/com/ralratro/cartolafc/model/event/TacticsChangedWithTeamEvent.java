/*
 * Holds a tactic, a list of athletes, a safe price and a team price; the tactic and athlete list
 * can be replaced through setters, while both prices stay as constructed.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

public class TacticsChangedWithTeamEvent {

    private TacticVO tacticVO;
    private List<AthleteVO> teamVOList;
    private double safePrice;
    private double teamPrice;

    /**
     * The parameter myTeam is stored into tacticVO, and teamVOList holds AthleteVO items rather
     * than teams.
     */
    public TacticsChangedWithTeamEvent(List<AthleteVO> teamVOList, TacticVO myTeam, double safePrice, double teamPrice) {
        this.tacticVO = myTeam;
        this.teamVOList = teamVOList;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    public TacticVO getTacticVO() {
        return tacticVO;
    }

    public void setTacticVO(TacticVO tacticVO) {
        this.tacticVO = tacticVO;
    }

    public List<AthleteVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<AthleteVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public double getTeamPrice() {
        return teamPrice;
    }
}
