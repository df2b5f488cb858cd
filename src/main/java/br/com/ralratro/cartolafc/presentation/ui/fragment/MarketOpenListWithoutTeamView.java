/*
 * Declares what the screen listing an open market's athletes must offer to the code that drives
 * it. It extends the refresh, touch, spinner-selection, list-item-click and Morpheus click
 * listeners along with BaseView, so one implementer both receives all of those events and is
 * updated through the methods below. The methods cover widget setup, list and tactic display,
 * header values such as team price and balance, redirects for each market state, confirmation
 * dialogs and error screens.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;

import java.util.ArrayList;
import java.util.List;

public interface MarketOpenListWithoutTeamView extends SwipeRefreshLayout.OnRefreshListener,
        View.OnTouchListener,
        AdapterView.OnItemSelectedListener,
        RecyclerViewWrapper.OnItemClickListener,
        BaseView,
        Morpheus.OnClickListener {

    void setupSwipeRefreshLayout();

    void showAllItems(List<AthleteVO> athleteList);

    void setupMarketOpenHeader();

    void changeTactics();

    void sellPlayer(int athleteId);

    void setupIsOpen(boolean isOpen);

    void setupClosedDateMarketStatusHeader(String dateClosedMarket);

    void getMarketStatusFromChild();

    void setupTeamPriceValue(double teamPrice);

    void setupSafeValue(double safePrice);

    void setupTransition(View view, int screenNumberGoBack);

    void setupSpinner();

    void selectSpinner(int position);

    void enableSwipeRefreshLayout();

    void hideSwipeRefreshLayout();

    /**
     * The MarketOpenHeader.MountTeamMode annotation limits which int constants callers may pass
     * here.
     */
    void shouldEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int mountTeamMode);

    void showDialogMountTeam();

    void updateTactics(List<AthleteVO> athleteList, TacticVO tacticVO);

    void setupRecyclerView();

    void redirectToMarketActivity(int marketMode, int teamPrice, ArrayList<Integer> formations);

    void setupEndGameHeader();

    void setupLabelMarketStatusHeader(String labelText);

    void showDialogSellAll(View view);

    void checkMarketStatusChange();

    void setMarketStatus(MarketStatusVO marketStatusVO);

    void hideListContent();

    void showListContent();

    void shouldEnableButtonSellAllPlayers(boolean enable);

    void soldAll();

    void redirectToMarketMaintenanceAndTesting();

    void marketOpenRedirectToMarketClosed();

    /**
     * There are two overloads: this one takes ready message text, and the next takes a string
     * resource id that the implementer resolves.
     */
    void showErrorScreen(String message);

    void showErrorScreen(@StringRes int messageResource);

    void showUnauthorizedException(String message);

    void showTacticAttentionDialog(String message, ArrayList<SectionPlayersVO> list, int actionFormationResult);

    void setAllTactics(List<TacticVO> tacticVOList);

    void redirectToMarketInUpdate();

    void setLastPoints(double lastPoints);

    void showRequiredUpgradeScreen(String message);

    void setCurrentTacticsVO(TacticVO msg);

    void redirectToDefault();

    void updateMyTeam(int formationPosition);

    void showSuccessSchemeChange();

    void showSuccessToastMessage(String messageSuccess);

    HomeActivity getHomeActivity();

    /**
     * Redeclares View.OnTouchListener.onTouch; returning true tells Android that the touch was
     * consumed.
     */
    boolean onTouch(View v, MotionEvent event);


}
