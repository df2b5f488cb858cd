/*
 * Holds session state shared between screens: list filters, a sort choice, a partial lineup
 * (athletes, captain, scheme), the team, the market and the market status, plus league and
 * challenge counts checked against limits. The limits are copied from the market status in
 * setMarketStatusVO. The counts come from formatTotalUserLeagues and formatTotalUserChallenges or
 * from the set and add/remove calls, and each check compares a count with the pro or free limit
 * chosen by isPro. Set the team and the status before counting or checking: without a team every
 * check uses free limits, and without a status the knockout count treats the current round as 0.
 */
package br.com.ralratro.cartolafc.common;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import com.selvoro.cartolafc.challenge.entity.Challenge;
import com.selvoro.core.LegacyElravex;

import java.util.ArrayList;
import java.util.List;

public class Elravex implements LegacyElravex {

    private ArrayList<FilterVO> filterList;
    private List<AthleteVO> partialAthleteList;
    private Integer partialCaptainId;
    /**
     * -1 is also the value that clear restores.
     */
    private int partialSchemeId = -1;
    private int sortId = 3242;
    private MyTeamVO myTeamVO;
    private MarketVO marketVO;
    private MarketStatusVO marketStatusVO;
    /**
     * These four league limits apply until setMarketStatusVO overwrites them with the status's
     * values.
     */
    private int maxFreeClassicLeagues = 1;
    private int maxProClassicLeagues = 6;
    private int maxFreeKnockoutLeagues = 5;
    private int maxProKnockoutLeagues = 5;
    private int totalClassicLeagues = 0;
    private int totalKnockoutLeagues = 0;
    /**
     * The four challenge limits start at 0, so before a market status is set
     * checkIfChallengesIsOnLimit returns true, because the created count starts at 0 and 0 >= 0.
     */
    private int maxChallengesPro;
    private int maxChallengesFree;
    private int maxChallengeCreationPro;
    private int maxChallengeCreationFree;
    private boolean teamNotSaved;
    private int totalChallenges;
    private int totalChallengesCreated;

    public ArrayList<FilterVO> getFilterList() {
        return filterList;
    }

    public void setFilterList(ArrayList<FilterVO> filterList) {
        this.filterList = filterList;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public List<AthleteVO> getPartialAthleteList() {
        return partialAthleteList;
    }

    public void setPartialAthleteList(List<AthleteVO> athleteList) {
        this.partialAthleteList = athleteList;
    }

    public int getPartialSchemeId() {
        return partialSchemeId;
    }

    public void setPartialSchemeId(int schemeId) {
        this.partialSchemeId = schemeId;
    }

    public Integer getPartialCaptainId() {
        return partialCaptainId;
    }

    public void setPartialCaptainId(Integer captainId) {
        this.partialCaptainId = captainId;
    }

    public boolean isTeamNotSaved() {
        return teamNotSaved;
    }

    public void setTeamNotSaved(boolean teamNotSaved) {
        this.teamNotSaved = teamNotSaved;
    }

    public MarketVO getMarketVO() {
        return marketVO;
    }

    public void setMarketVO(MarketVO marketVO) {
        this.marketVO = marketVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public void setMyTeamVO(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public void setMarketStatusVO(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
        // Both the status and its competitions-limits object are dereferenced, so neither may be
        // null; the last four values pass pro before free, matching addCompetitionLimits.
        addCompetitionLimits(marketStatusVO.getMaxClassicLeaguesFree(),
                marketStatusVO.getMaxClassicLeaguesPro(),
                marketStatusVO.getMaxKnockoutLeaguesFree(),
                marketStatusVO.getMaxKnockoutLeaguesPro(),
                marketStatusVO.getCompetitionsLimitsVO().getProHeadToHeadTotalLimit(),
                marketStatusVO.getCompetitionsLimitsVO().getFreeHeadToHeadTotalLimit(),
                marketStatusVO.getCompetitionsLimitsVO().getProHeadToHeadCreationLimit(),
                marketStatusVO.getCompetitionsLimitsVO().getFreeHeadToHeadCreationLimit());
    }

    public boolean isPro() {
        // Each link of the chain is null-checked, so a missing team or team detail counts as free
        // rather than raising an error.
        return myTeamVO != null &&
                myTeamVO.getTeamVO() != null &&
                myTeamVO.getTeamVO().isPro();
    }

    public void formatTotalUserLeagues(List<LeagueVO> leagueList) {
        int totalClassicLeagues = 0;
        int totalKnockoutLeagues = 0;
        int leagueMaxRound;
        // With no market status the round is 0, so every knockout league with an end round counts
        // as still running.
        int currentRound = marketStatusVO != null ? marketStatusVO.getCurrentRound() : 0;

        if (leagueList != null) {
            for (LeagueVO leagueVO : leagueList) {
                if (leagueVO != null) {
                    // Non-knockout leagues count only when they have an owner team id, and those
                    // without one are skipped.
                    if (leagueVO.getTeamIdOwner() != null && !leagueVO.isKnockout()) {
                        totalClassicLeagues++;
                    } else if (leagueVO.isKnockout()) {
                        if (leagueVO.getEndRound() != null) {
                            leagueMaxRound = leagueVO.getEndRound();
                            // A knockout league counts while it is still running: at round 10, one
                            // ending at round 10 counts and one ending at round 8 does not.
                            if (currentRound <= leagueMaxRound) {
                                totalKnockoutLeagues++;
                            }
                        }
                    }
                }
            }
        }
        // The new counts replace the previous totals instead of adding to them, and a null list
        // sets both to 0.
        this.totalClassicLeagues = totalClassicLeagues;
        this.totalKnockoutLeagues = totalKnockoutLeagues;
    }

    /**
     * Replaces both challenge totals. A challenge counts as created by the user when its owner is
     * the user's team.
     */
    public void formatTotalUserChallenges(List<Challenge> challengeList) {
        int totalChallengesCreated = 0;
        // Without a list or a team the total is treated as unlimited, so the limit check is reached
        int totalChallenges = Integer.MAX_VALUE;
        MyTeamVO myTeamVO = getMyTeamVO();

        if (challengeList != null && myTeamVO != null) {
            // The total includes every challenge in the list, whoever owns it.
            totalChallenges = challengeList.size();
            for (Challenge challengeVO : challengeList) {
                if (challengeVO.getOwnerTeamId() == myTeamVO.getTeamVO().getTeamId()) {
                    totalChallengesCreated++;
                }
            }
        }

        this.totalChallenges = totalChallenges;
        this.totalChallengesCreated = totalChallengesCreated;

    }

    public void addLordeTia() {
        // The add and remove methods shift a count by one with no bounds, so unmatched removals
        // can leave it below zero.
        totalClassicLeagues++;
    }

    public void removeLordeTia() {
        totalClassicLeagues--;
    }

    public void addLorveMex() {
        totalKnockoutLeagues++;
    }

    public void removeLorveMex() {
        totalKnockoutLeagues--;
    }

    public boolean checkIfLordeTiaIsOnLimit() {
        // The limit counts as reached once the total equals it: a free user with a limit of 1 and
        // one classic league is already on the limit.
        return (isPro() && totalClassicLeagues >= maxProClassicLeagues) ||
                (!isPro() && totalClassicLeagues >= maxFreeClassicLeagues);
    }

    public boolean checkIfLorveMexIsOnLimit() {
        return (isPro() && totalKnockoutLeagues >= maxProKnockoutLeagues) ||
                (!isPro() && totalKnockoutLeagues >= maxFreeKnockoutLeagues);
    }

    public boolean checkIfChallengesIsOnLimit() {
        // Either cap is enough: reaching the creation limit or the total limit alone makes this
        // true.
        if (isPro()) {
            return (totalChallengesCreated >= maxChallengeCreationPro) ||
                    (totalChallenges >= maxChallengesPro);
        } else {
            return (totalChallengesCreated >= maxChallengeCreationFree) ||
                    (totalChallenges >= maxChallengesFree);
        }
    }

    private void addCompetitionLimits(int maxClassicLeaguesFree,
                                      int maxClassicLeaguesPro,
                                      int maxKnockoutLeaguesFree,
                                      int maxKnockoutLeaguesPro,
                                      int maxChallengesPro,
                                      int maxChallengesFree,
                                      int maxChallengeCreationPro,
                                      int maxChallengeCreationFree) {

        this.maxFreeClassicLeagues = maxClassicLeaguesFree;
        this.maxProClassicLeagues = maxClassicLeaguesPro;
        this.maxFreeKnockoutLeagues = maxKnockoutLeaguesFree;
        this.maxProKnockoutLeagues = maxKnockoutLeaguesPro;
        this.maxChallengesPro = maxChallengesPro;
        this.maxChallengesFree = maxChallengesFree;
        this.maxChallengeCreationPro = maxChallengeCreationPro;
        this.maxChallengeCreationFree = maxChallengeCreationFree;

    }


    public boolean isGameOver() {
        // Returns false when no status is set; otherwise only status code 6 makes it true.
        return getMarketStatusVO() != null && getMarketStatusVO().getMarketStatus() == 6;
    }

    public void clear() {
        // Only the team, the market and the partial lineup are reset; filters, sort id, limits,
        // counts and the teamNotSaved flag keep their values.
        myTeamVO = null;
        marketVO = null;
        marketStatusVO = null;
        partialAthleteList = null;
        partialCaptainId = null;
        partialSchemeId = -1;
    }

    @Override
    public void setLordeTiaCount(int count) {
        // Overwrites the classic count directly, bypassing formatTotalUserLeagues;
        // setLorveMexCount does the same for the knockout count.
        totalClassicLeagues = count;
    }

    @Override
    public void setLorveMexCount(int count) {
        totalKnockoutLeagues = count;
    }
}
