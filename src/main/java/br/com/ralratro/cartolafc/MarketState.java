/*
 * Keeps the loaded team, the market status and two league counts delivered by the lineup, market
 * and index callbacks, and answers whether a league of either kind can be created. onLineUpLoaded
 * and onMarketStatusLoaded map the loaded data into value objects, the two index callbacks
 * overwrite the counts, and the value store reads and writes mineLia. Both create checks compare a
 * count with the free or pro minimum chosen by isProTeam, so the free minimums apply until a team
 * with its pro flag set has loaded.
 */
package br.com.ralratro.cartolafc;

import br.com.ralratro.cartolafc.model.entities.ClosedDateVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl;

import app.competitions.model.MarketStatus;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.home.controller.HomeDataCallback;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;
import com.selvoro.cartolafc.position.Position;
import com.selvoro.cartolafc.ranking.Ranking;
import com.selvoro.cartolafc.team.team.Team;
import com.selvoro.core.IndexListener;
import com.selvoro.core.IntegerValueStore;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single object that holds the league counts from the two index callbacks, mineLia through the
 * value store, and the loaded team and market status.
 */
public final class MarketState
        implements IndexListener, IntegerValueStore, HomeDataCallback {
    /**
     * Static slot for a shared instance; nothing in this class assigns it.
     */
    public static MarketState instance;

    public MyTeamVO myTeam;
    public int lordeTiaCount;
    /**
     * Minimums for canCreateLordeTia: a count of 3 passes for a free team (3 >= 1) but fails for a
     * pro team (3 < 6).
     */
    public int lordeTiaMinFree = 1;
    public int lordeTiaMinPro = 6;

    public int lorveMexCount;
    /**
     * Both minimums are 5, so the pro flag has no effect on canCreateLorveMex unless one of them
     * is reassigned.
     */
    public int lorveMexMinFree = 5;
    public int lorveMexMinPro = 5;

    public MarketStatusVO marketStatus;

    /**
     * Null until setValue is called; getValue returns it unchanged.
     */
    public Integer mineLia;

    public final boolean canCreateLordeTia() {
        return (isProTeam() && lordeTiaCount >= lordeTiaMinPro)
                || (!isProTeam() && lordeTiaCount >= lordeTiaMinFree);
    }

    public final boolean canCreateLorveMex() {
        return (isProTeam() && lorveMexCount >= lorveMexMinPro)
                || (!isProTeam() && lorveMexCount >= lorveMexMinFree);
    }

    public final boolean isProTeam() {
        // Returns false when no team is loaded or the team has no team object, which sends both
        // create checks to the free minimums.
        return myTeam != null && myTeam.getTeamVO() != null && myTeam.getTeamVO().isPro();
    }

    @Override
    public void onItemRemoved(int i) {
        // Overwrites the count with the callback's argument instead of adjusting the old value.
        lordeTiaCount = i;
    }

    @Override
    public void onMarketStatusLoaded(@NotNull MarketStatus marketStatus) {

        final MarketStatusVO marketStatusVO = new MarketStatusVO();
        marketStatusVO.setCurrentRound(marketStatus.getCurrentRound());
        // Status values are one-based
        marketStatusVO.setMarketStatus(marketStatus.getStatus().status.ordinal() + 1);
        marketStatusVO.setMaxClassicLeaguesFree(marketStatus.getMaxLeagueFree());
        marketStatusVO.setMaxClassicLeaguesPro(marketStatus.getMaxLeaguePro());
        marketStatusVO.setMaxKnockoutLeaguesFree(marketStatus.getMaxKnockoutFree());
        marketStatusVO.setMaxKnockoutLeaguesPro(marketStatus.getMaxKnockoutPro());
        marketStatusVO.setMineLia(marketStatus.isMineLia());

        final ClosedDateVO closedDateVO = new ClosedDateVO(
                marketStatus.getStatus().closingDay,
                marketStatus.getStatus().closingMonth,
                marketStatus.getStatus().closingYear,
                marketStatus.getStatus().closingHour,
                marketStatus.getStatus().closingMinute,
                marketStatus.getStatus().closingTime
        );
        marketStatusVO.setClosedDateVO(closedDateVO);
        marketStatusVO.setSeasonYear(marketStatus.getSeason());
        marketStatusVO.setPostRanking(marketStatus.isPostRanking());
        marketStatusVO.setInitialCartoletaAmount(marketStatus.getInitialCartoletaAmount());

        // Replaces any earlier status object instead of merging into it.
        this.marketStatus = marketStatusVO;
    }

    @Override
    public void onItemSelected(int i) {
        lorveMexCount = i;
    }

    @Override
    public void onLineUpLoaded(@NotNull LineUpOutput data,
                               @NotNull List<Position> positions,
                               @NotNull List<Club> clubs,
                               @Nullable Ranking ranking) {
        MyTeamVO myTeam = TeamRepositoryHttpImpl.TeamMapper.INSTANCE.toMyTeamVO(
                data.getTeam(),
                data.getAthletes(),
                data.getSubstitutes(),
                positions,
                clubs,
                data.getCaptainId(),
                data.getCurrentRound(),
                data.getPatrimony(),
                data.getPatrimonyVariance(),
                data.getScore(),
                data.getTotalScore(),
                data.getScoreVariance(),
                data.getSchemeId()
        );
        // The ranking may be null and is stored unchanged.
        myTeam.setRanking(ranking);
        this.myTeam = myTeam;
    }

    @Override
    public Integer getValue() {
        return mineLia;
    }

    @Override
    public void setValue(Integer integer) {
        mineLia = integer;
    }
}
