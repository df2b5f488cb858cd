/*
 * Declares the operations an implementing screen has to provide: refresh and list setup, header
 * values, enabling of the two footer buttons, tactic spinner state, error, upgrade and toast
 * messages, and redirects to other market screens. Through its super-interfaces one object also
 * serves as the swipe-refresh, touch, spinner-selection, RecyclerView item-click and Morpheus
 * click listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.support.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketOpenHeader;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementers must also supply onRefresh, onTouch, onItemSelected and onNothingSelected, plus the
 * methods of the project's own listener and BaseView interfaces.
 */
public interface MarketOpenListWithTeamView extends SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, AdapterView.OnItemSelectedListener, RecyclerViewWrapper.OnItemClickListener, BaseView, Morpheus.OnClickListener {
    HomeActivity getHomeActivity();

    void hideSwipeRefreshLayout();

    void changeStatusSwipeRefresh(boolean status);

    void setupRecyclerView();

    void enableSwipeRefreshLayout();

    void setupSwipeRefreshLayout();

    void setupTransition(View view, int position, Fragment fragment);

    void sellPlayer(int valueFromGcm);

    void setupMarketOpenHeader();

    void setupClosedDateHeader(String response);

    void setupLabelMarketStatusHeader(String response);

    void setupTeamPriceHeader(double response);

    /**
     * mode is expected to be one of the values permitted by MarketOpenHeader.MountTeamMode.
     */
    void shouldEnableButtonMountTeam(@MarketOpenHeader.MountTeamMode int mode);

    void setupIsOpen(boolean pointed);

    void setupSafeValue(double safeValue);

    void shouldEnableButtonSellAllPlayers(boolean shouldEnable);

    void setupGameOverHeader();

    void showMineLiaModal(MyTeamVO myTeamVO);

    void showSuccessSchemeChange();

    void showErrorScreen(String errorMessage);

    void showErrorScreen(@StringRes int stringMessage);

    void updateTactics(List<AthleteVO> athletes, TacticVO tacticVO);

    void showUnauthorizedException(String unauthorizedExceptionMessage);

    void changeTactics();

    void showDialogMountTeam();

    void showDialogSellAll(View button);

    void soldAll();

    void setupAllItems(List<AthleteVO> athletes);

    void updateAthletes(List<AthleteVO> athletes);

    void checkMarketStatusChange();

    void getMarketStatusFromChild();

    void marketOpenRedirectToMarketClosed();

    void setupSpinner();

    void hideListContent();

    void showListContent();

    void setAllTactics(List<TacticVO> body);

    void setCurrentTacticsVO(TacticVO currentTacticVO);

    /**
     * Takes an index into the spinner's tactic list, not a tactic id.
     */
    void selectSpinner(int indexOfTheCurrentTactic);

    void setLastPoints(double lastPoints);

    void showMessageToast(String unexpectedError);

    void updateMyTeam(int mode);

    /**
     * remainingPositions is an ArrayList so that it can be put directly into Intent extras or a
     * Bundle.
     */
    void redirectToMarketActivity(int initialPage, int scalePlayer, ArrayList<Integer> remainingPositions);

    void redirectToMarketInUpdate();

    void redirectToMarketMaintenanceAndTesting();

    void setMarketStatus(MarketStatusVO marketStatusVO);

    void showRequiredUpgradeScreen(String urlUpgrade);

    /**
     * Carries the validator message, the section models and the scheme id that the dialog needs.
     */
    void showTacticAttentionDialog(String tacticsValidatorMessage, ArrayList<SectionPlayersVO> positionModels, int schemeId);

}
