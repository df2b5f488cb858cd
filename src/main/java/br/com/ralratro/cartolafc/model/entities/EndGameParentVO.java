/*
 * Acts as a parent row for the expandable recycler view library's Parent interface, with
 * EndGameChildVO items as its children. type tells which section the row renders, using one of the
 * eight consecutive constants below. All other fields are optional per-section data that setters
 * fill in, such as team identity, score extremes with their rounds, totals and a league. The
 * library reads children through getChildList, and code here can also set them through
 * setEndGameChildList.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

public class EndGameParentVO implements Parent<EndGameChildVO>, Serializable {

    /**
     * Each constant is a distinct section id from 1019 to 1026, stored in type and compared by
     * whoever renders the row.
     */
    public static final int EMPTY_STATE_PARENT = 1019;
    public static final int CARD_CONGRATULATIONS_PARENT = 1020;
    public static final int DESCRIPTION_PARENT = 1021;
    public static final int TOTAL_RESULTS_PARENT = 1022;
    public static final int HEADER_LEAGUE_PARENT = 1023;
    public static final int ITEM_LEAGUE_PARENT = 1024;
    public static final int FOOTER_PARENT = 1025;
    public static final int FOOTER_LOGOUT_PARENT = 1026;

    /**
     * Both getChildList and getEndGameChildList return this same reference. It stays null until
     * setEndGameChildList is called.
     */
    private List<EndGameChildVO> endGameChildList;
    private int type;
    private int seasonYear;

    private String teamShieldURL;
    private String teamNameText;
    private double highestScore;
    private double totalHeritage;

    /**
     * The lowest and highest scores each come with the round they happened in. Setting a score
     * without its round leaves that round at 0.
     */
    private double lowestScore;
    private int lowestScoreRound;
    private int highestScoreRound;

    private double totalScore;
    private HistoricLeagueVO historicLeagueVO;
    private String leagueName;

    /**
     * Every field keeps its Java default, so type is 0, which matches none of the section
     * constants.
     */
    public EndGameParentVO() {

    }

    public EndGameParentVO(int type) {
        this.type = type;
    }

    /**
     * Sets only type and season year; every other field waits for its setter.
     */
    public EndGameParentVO(int type, int seasonYear) {
        this.type = type;
        this.seasonYear = seasonYear;
    }

    /**
     * The library calls this to get the children to show under this parent.
     */
    @Override
    public List<EndGameChildVO> getChildList() {
        return endGameChildList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeasonYear() {
        return seasonYear;
    }

    public void setSeasonYear(int seasonYear) {
        this.seasonYear = seasonYear;
    }

    public List<EndGameChildVO> getEndGameChildList() {
        return endGameChildList;
    }

    public void setEndGameChildList(List<EndGameChildVO> endGameChildList) {
        this.endGameChildList = endGameChildList;
    }

    public String getTeamShieldURL() {
        return teamShieldURL;
    }

    public void setTeamShieldURL(String teamShieldURL) {
        this.teamShieldURL = teamShieldURL;
    }

    public String getTeamNameText() {
        return teamNameText;
    }

    public void setTeamNameText(String teamNameText) {
        this.teamNameText = teamNameText;
    }

    public double getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(double highestScore) {
        this.highestScore = highestScore;
    }

    public double getTotalHeritage() {
        return totalHeritage;
    }

    public void setTotalHeritage(double totalHeritage) {
        this.totalHeritage = totalHeritage;
    }

    public double getLowestScore() {
        return lowestScore;
    }

    public void setLowestScore(double lowestScore) {
        this.lowestScore = lowestScore;
    }

    public int getHighestScoreRound() {
        return highestScoreRound;
    }

    public void setHighestScoreRound(int highestScoreRound) {
        this.highestScoreRound = highestScoreRound;
    }

    public int getLowestScoreRound() {
        return lowestScoreRound;
    }

    public void setLowestScoreRound(int lowestScoreRound) {
        this.lowestScoreRound = lowestScoreRound;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public HistoricLeagueVO getHistoricLeagueVO() {
        return historicLeagueVO;
    }

    public void setHistoricLeagueVO(HistoricLeagueVO historicLeagueVO) {
        this.historicLeagueVO = historicLeagueVO;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
