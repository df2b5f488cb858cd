/*
 * Contract for the market-open screen's presenter when the user has no team yet. It combines the
 * error, market-status and bus-binding contracts with team, tactics and sale operations. It
 * mirrors the with-team presenter, but getMySavedTeam takes no modal flag and getTactics is added.
 * A caller attaches a view, makes requests, and reads the results through the inherited callbacks.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusChild;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenListWithoutTeamView;

import java.util.List;

public interface MarketOpenListWithoutTeamPresenter extends ErrorChildPresenter, MarketStatusChild, BusImpl.Bind {
    void attachView(@NonNull MarketOpenListWithoutTeamView marketOpenListWithoutTeamView);

    /**
     * Only the parameter order binds implementations; the with-team presenter names these two
     * safePrice and priceNum.
     */
    double recoverSafeValue(double value, double teamPrice);

    void getRemainingPositions(int positionSelected, List<AthleteVO> items, int lastSelected);

    void validateTacticsChange(TacticVO tacticVO, List<AthleteVO> items);

    void changeTactics(List<AthleteVO> items, TacticVO tacticNextVO);

    void clearMyTeamOfDisk();

    void changeTactics(TacticVO tacticVO);

    void getMySavedTeam();

    void mountTeam(List<AthleteVO> suggestedTeamVO);

    void getTactics();

    void getMarketStatus();

    void updateMyTeamWithBoughtPlayer(BoughtPlayersVO boughtPlayersVO, List<AthleteVO> items);

    void sellAllPlayer();

    /**
     * The parameter names differ from the with-team presenter, which uses size and position for
     * the two int arguments.
     */
    void sellPlayer(int sectionPlayerIdentifier, AthleteVO athleteVO, int contAll, double safePrice);
}
