/*
 * Defines the contract the line-up presenter drives. It covers market status, team value, tactics,
 * field and list display, the footer buttons, the captain view and ads. It also extends the
 * spinner-selection, touch, click, swipe-refresh, field and athlete-field listener interfaces, so
 * one implementation receives all of those events.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteField;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewField;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface LineUpView
        extends BaseView,
        AdapterView.OnItemSelectedListener,
        View.OnTouchListener,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseListView<AthleteVO>,
        Morpheus.OnClickListener,
        CustomViewAthleteField.OnAthleteFieldListener,
        CustomViewField.OnFieldListener {

    void manageLineUpMode();

    /**
     * Receives both the team's price and the safe value, which fillMarketStatus also takes, so the
     * displayed totals can be refreshed on their own.
     */
    void updateTeamValue(double teamPrice, double safePrice);

    void storageMatches(MatchesVO matchesVO);

    void manageEmptyField();

    void manageSellAll();

    void manageScoredAthletes();

    void showMarketStatus();

    void hideMarketStatus();

    /**
     * Takes the team and both monetary values, unlike fillEmptyMarketStatus, which gets only the
     * market status and team.
     */
    void fillMarketStatus(MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, double teamPrice, double safe);

    void fillEmptyMarketStatus(MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);

    void sendMountTeamEvent();

    void showMountedTeamDialog();

    void checkButtonList();

    void checkButtonField();

    void unselectAllAthletes();

    void manageButtonMountTeam();

    void manageTeamSaved(boolean teamSaved);

    void manageButtonsFooter();

    void hideButtonsFooter();

    void manageCaptainView();

    void setupSpinner();

    void manageSpinner();

    /**
     * showSoccerField and showSoccerList are the two display modes, alongside checkButtonField and
     * checkButtonList for the matching toggle buttons.
     */
    void showSoccerField();

    void showSoccerList();

    void showViewSwitcher();

    void hideViewSwitcher();

    void insertAllTactics(List<TacticVO> tacticVOList);

    /**
     * Gets the defender, midfielder and forward counts of both the old and the new tactic, so the
     * dialog can compare the two formations position by position.
     */
    void showDialogChangeTacticsAttention(int oldDefenders, int oldMidfielders, int oldForwards, int newDefenders, int newMidfielders, int newForwards);

    void setupErrorView();

    void showInterstitialAd();

}
