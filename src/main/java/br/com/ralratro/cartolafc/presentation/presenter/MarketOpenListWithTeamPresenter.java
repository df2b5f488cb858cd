/*
 * Declares the presenter contract for the market-open team list view. Beyond bus binding and the
 * market-status and error callbacks inherited from its parent interfaces, it covers loading and
 * clearing the saved team, tactic changes, selling players, remaining positions and adding bought
 * players to the team.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusChild;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenListWithTeamView;

import java.util.List;

public interface MarketOpenListWithTeamPresenter extends BusImpl.Bind, MarketStatusChild, ErrorChildPresenter {

    void attachView(final MarketOpenListWithTeamView fragmentView);

    void getMarketStatus();

    void getMySavedTeam(final boolean fromDisk);

    void clearMyTeamOfDisk();

    void changeTactics(final TacticVO tacticVO);

    /**
     * This overload of changeTactics also receives the current athlete list along with the new
     * tactic.
     */
    void changeTactics(final List<AthleteVO> items, final TacticVO tacticVO);

    void validateTacticsChange(final TacticVO tacticVO, final List<AthleteVO> items);

    void sellPlayer(final int size, final AthleteVO item, final int position, final double blockCoert);

    void getRemainingPositions(final int size, final List<AthleteVO> limitAthletes, final int squad);

    double recoverSafeValue(final double value, final double defValue);

    void mountTeam(final List<AthleteVO> teams);

    void sellAllPlayer();

    void updateMyTeamWithBoughtPlayer(final BoughtPlayersVO boughtPlayerItem, final List<AthleteVO> teams);

}
