/*
 * Carries a team's market state in one of two shapes. The first constructor stores athletes,
 * tactics, matches and the safe and team prices; the other two store the team itself with button
 * states, closed date, label and modal flag, and the shorter of those delegates to the longer.
 * Fields a constructor does not set keep Java defaults: null, zero or false. After construction
 * the team, its price and its label can be replaced through setters, while every other field stays
 * as built.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

public class RecoverMyTeamEvent {

    private String label;
    private MyTeamVO myTeamVO;

    private List<AthleteVO> athleteList;
    private List<TacticVO> tacticVOList;

    private MatchesVO matchesVO;

    /**
     * Only the five-argument constructor sets this; events built the other two ways read 0.0.
     */
    private double safePrice;
    private double teamPrice;

    private String closedDate;
    private boolean enableButtonSellAllPlayer;
    /**
     * Stored as an int and returned unchanged by isEnableButtonMountTeam.
     */
    private int enableButtonMountTeam;
    private boolean canShowModal;

    /**
     * Leaves myTeamVO, label, closedDate and the button and modal state at their defaults, so
     * getMyTeamVO returns null and canShowModal returns false until changed.
     */
    public RecoverMyTeamEvent(final List<AthleteVO> athleteList, final List<TacticVO> tacticVOList, final MatchesVO matchesVO, final double safePrice, final double teamPrice) {
        this.athleteList = athleteList;
        this.tacticVOList = tacticVOList;
        this.matchesVO = matchesVO;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    /**
     * The older market's team as it loads from disk (the sell-all and mount buttons' states, the
     * header's closed date and label, and whether the round's highlights modal may show). The
     * highest and lowest scorers it was given are read by no screen.
     */
    public RecoverMyTeamEvent(final MyTeamVO myTeamVO, final boolean enableButtonSellAllPlayer, final int enableButtonMountTeam,
                              final double teamPrice, final String closedDate, final String label,
                              final AthleteVO highestScorer, final AthleteVO lowestScorer, final boolean canShowModal) {
        this.myTeamVO = myTeamVO;
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
        this.enableButtonMountTeam = enableButtonMountTeam;
        this.teamPrice = teamPrice;
        this.closedDate = closedDate;
        this.label = label;
        this.canShowModal = canShowModal;
    }

    /**
     * The older market's team once its tactic is applied; the modal is not shown again.
     */
    public RecoverMyTeamEvent(final MyTeamVO myTeamVO, final String closedDate, final String label,
                              final boolean enableButtonSellAllPlayer, final int enableButtonMountTeam,
                              final AthleteVO highestScorer, final AthleteVO lowestScorer) {
        // Delegates with teamPrice 0 and canShowModal false; for example a call with label "R5"
        // yields getLabel() "R5", getTeamPrice() 0.0 and canShowModal() false.
        this(myTeamVO, enableButtonSellAllPlayer, enableButtonMountTeam, 0, closedDate, label, highestScorer, lowestScorer, false);
    }

    public boolean isEnableButtonSellAllPlayer() {
        return enableButtonSellAllPlayer;
    }

    /**
     * Returns the int stored at construction, which is 0 when the athlete-list constructor built
     * the event.
     */
    public int isEnableButtonMountTeam() {
        return enableButtonMountTeam;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public boolean canShowModal() {
        return canShowModal;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    /**
     * Replaces the team after construction; price and label are the only other fields with
     * setters.
     */
    public void setMyTeamVO(final MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    /**
     * Overwrites the price set by any constructor, including the 0 the delegating constructor
     * supplies.
     */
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

    /**
     * Set only by the five-argument constructor; events built with a team return null here.
     */
    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public List<TacticVO> getTacticVOList() {
        return tacticVOList;
    }
}
