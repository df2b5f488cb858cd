/*
 * Contract that PartialListFragment implements and hands to its presenter: header values, list
 * visibility, progress and refresh indicators, redirects for each market state, and error screens.
 * It extends the swipe-refresh and list-item-click listeners, so the implementer receives refresh
 * gestures and taps itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import java.util.List;

public interface PartialListView extends SwipeRefreshLayout.OnRefreshListener, RecyclerViewWrapper.OnItemClickListener {

    void setupPartialPoints(Double points);

    void setupTeamPriceValue(double teamPriceValue);

    void setupRecyclerView();

    void setupInUpdateHeader();

    void setupUnderMaintenanceHeader();

    void setupMarketClosedHeader();

    void setupSwipeRefreshLayout();

    void setupMatches(MatchesVO matchesVO);

    void setupMyTeam(MyTeamVO myTeamVO);

    void showAllItems(List<AthleteVO> athleteList);

    void hideAllItems();

    void hideProgress();

    void showErrorScreen(String message);

    void marketClosedRedirectToMarketOpen();

    void getMarketStatusFromChild();

    void enableSwipeRefreshLayout();

    void hideSwipeRefreshLayout();

    void redirectToMarketMaintenanceAndTesting();

    void showUnauthorizedException(String messageFinish);

    void showProgress();

    void setTitleToolbar();

    void redirectToDashboard();

    void showRequiredUpgradeScreen(String updateMessage);

    /**
     * Declared so that holders of this interface can reach the host activity; a Fragment
     * implementer satisfies it with its own getActivity, whose FragmentActivity result is an
     * Activity.
     */
    Activity getActivity();
}
