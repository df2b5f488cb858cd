/*
 * Declares the market-side team operations: loading the saved or current team, reading and
 * changing tactics, selling one or all players, mounting the team, computing the safe value and
 * updating the team with bought players. Every method returns void except recoverSafeValue, which
 * returns a double, so the others must deliver their results by some other means.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TacticsVO;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamFromChild;
import br.com.ralratro.cartolafc.model.event.TeamMountedSuccessfully;

import java.util.List;

public interface MarketOpenService extends BusImpl.Bind {

    void getMyTeam(MyTeamVO myTeamVO);

    /**
     * MarketOpenServiceImpl_ runs getMySavedTeam, both sellPlayer overloads, sellAllPlayer,
     * clearMyTeamOfDisk and changeTactics(TacticVO) on a background thread, so these return before
     * their work is done.
     */
    void getMySavedTeam(boolean isRound);

    void saveTeamAfterSell(int playerPos, List<AthleteVO> sectionTeam);

    void changeTactics(TacticVO tacticNext);

    /**
     * This changeTactics overload is not moved to a background thread in MarketOpenServiceImpl_,
     * unlike the one taking only a TacticVO.
     */
    void changeTactics(List<AthleteVO> athletes, TacticVO nextTactic);

    void validateTacticsChange(TacticVO tactic, List<AthleteVO> athletes);

    void getTactics();

    void mountTeam(final List<AthleteVO> athletes);

    void onLoadTactics(TacticsVO tacticsVO);

    void onLoadMyTeam(RecoveredMyTeamFromChild event);

    void sellPlayer(final int playerPosition, final AthleteVO athleteVO, final int teamMode, final double safePrice);

    void sellAllPlayer();

    void sellPlayer(final List<SectionPlayersVO> sectionPlayersVOList, final int playerPos, final int section, int elravexAmount, int footballAmount);

    void clearMyTeamOfDisk();

    double recoverSafeValue(final double creditElravexAmount, final double remainingSafeValueCredit);

    void getRemainingPositions(int goalKeepers, List<AthleteVO> athletes, int remaining);

    void getTacticsList(final boolean searchForRound, MyTeamVO myTeamVO);

    void formatAthletesList(List<AthleteVO> outAthletesBought);

    void updateMyTeamWithBoughtPlayer(BoughtPlayersVO boughtPlayers, List<AthleteVO> athletes);

    void onTeamMountedSuccessfully(TeamMountedSuccessfully event);
}
