package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

/**
 * The constructor does not set label or myTeamVO. Both read as null until their setters run.
 */
public class RecoverMyTeamEvent {

    private String label;
    private MyTeamVO myTeamVO;

    private List<AthleteVO> athleteList;
    private List<TacticVO> tacticVOList;

    private MatchesVO matchesVO;

    private double safePrice;
    private double teamPrice;

    /**
     * Prices are stored as given, with no rounding or range check. teamPrice can later be replaced
     * through its setter; safePrice cannot.
     */
    public RecoverMyTeamEvent(final List<AthleteVO> athleteList, final List<TacticVO> tacticVOList, final MatchesVO matchesVO, final double safePrice, final double teamPrice) {
        this.athleteList = athleteList;
        this.tacticVOList = tacticVOList;
        this.matchesVO = matchesVO;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public void setMyTeamVO(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(final double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public List<TacticVO> getTacticVOList() {
        return tacticVOList;
    }
}
