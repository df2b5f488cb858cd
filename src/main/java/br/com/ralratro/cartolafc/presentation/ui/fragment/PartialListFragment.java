/*
 * Shows a list of athletes obtained through a presenter and forwards header, title and redirect
 * requests to the hosting HomeActivity. afterViews hands this fragment to the presenter as its
 * PartialListView and starts the scored request. The matches and team objects it receives are kept
 * as instance state, and when the view is torn down, whichever has arrived is serialized to JSON
 * and written to the disk repository. A pull-to-refresh asks for the market status, while a retry
 * from the error dialog repeats the scored request.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.PartialListPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.PartialListPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.UpdateRequiredActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PartialListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_partial_list)
public class PartialListFragment extends BaseFragment implements PartialListView {

    /**
     * The argument and the saved state share this field; on recreation the saved value replaces
     * the argument, because the subclass restores state after it injects arguments.
     */
    @FragmentArg("TOOLBAR_TITLE")
    @InstanceState
    int title;

    /**
     * Holds the last object passed to setupMatches; it survives recreation through the saved
     * Bundle and is written to disk in onDestroyView.
     */
    @InstanceState
    MatchesVO matchesVO;

    /**
     * Set by setupMyTeam and kept and saved the same way as matchesVO.
     */
    @InstanceState
    MyTeamVO myTeamVO;

    @Bean(PartialListPresenterImpl.class)
    PartialListPresenter partialListPresenter;

    @Bean
    PartialListAdapter partialListAdapter;

    @ViewById(R.id.fragment_partial_list_recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.fragment_partial_list_progress)
    ProgressBar progressBar;

    @ViewById(R.id.fragment_partial_list_swipe_refresh)
    MySwipeRefreshLayout swipeRefreshLayout;

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    /**
     * Created in afterViews, so it stays null until the views are bound.
     */
    MorpheusDialog morpheusDialog;

    @AfterViews
    void afterViews() {
        morpheusDialog = new MorpheusDialog(getActivity());
        // The calls run in this order, register, attachView and then getScored, so the presenter
        // is in place and holds this view before the first request starts.
        partialListPresenter.register();
        partialListPresenter.attachView(this);
        partialListPresenter.getScored();
    }

    @Override
    public void onDestroyView() {
        // The data is saved before unregistering. If nothing has arrived yet, the stored copy is
        // left as it was.
        if (myTeamVO != null) {
            saveMyTeam(myTeamVO);
        }
        if (matchesVO != null) {
            saveMatches(matchesVO);
        }
        // Unregistering comes after both saves and before the superclass tears the view down,
        // matching the register call in afterViews.
        partialListPresenter.unregister();
        super.onDestroyView();
    }

    @Override
    public void setTitleToolbar() {
        // getHomeActivity returns null once the fragment is detached; each method that forwards to
        // HomeActivity checks for this, so late callbacks are dropped instead of throwing.
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setTitleToolbar(R.string.fragment_partial_title);
        }
    }

    @Override
    public void setupRecyclerView() {
        // The adapter reports item taps back to this fragment's onItemClick.
        partialListAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(partialListAdapter);
    }

    @Override
    public void showRequiredUpgradeScreen(String updateMessage) {
        UpdateRequiredActivity_.intent(this)
                .start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void redirectToMarketMaintenanceAndTesting() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.redirectToUnderMaintenance();
        }
    }

    @Override
    public void redirectToDashboard() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.buildDashboardFragment();
        }
    }

    @Override
    public void getMarketStatusFromChild() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.getMarketStatusFromChild();
        }

    }

    @Override
    public void setupMatches(MatchesVO matchesVO) {
        this.matchesVO = matchesVO;
    }

    @Override
    public void setupMyTeam(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }

    @Override
    @UiThread
    public void showAllItems(List<AthleteVO> athleteList) {
        partialListAdapter.clear();
        partialListAdapter.addAll(athleteList);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAllItems() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupMarketClosedHeader() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setupMarketClosedHeader();
        }
    }

    @Override
    public void setupInUpdateHeader() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setupInUpdateHeader();
        }
    }

    @Override
    public void setupUnderMaintenanceHeader() {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setupUnderMaintenanceHeader();
        }
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setupTeamPriceValue(double teamPriceValue) {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setupTeamPriceHeader(teamPriceValue);
        }
    }

    @Override
    public void setupPartialPoints(Double partialPoints) {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.setupPartialValueHeader(partialPoints);
        }
    }

    private HomeActivity getHomeActivity() {
        // The cast throws ClassCastException if the host is not a HomeActivity; the method returns
        // null while the fragment is detached.
        return (HomeActivity) getActivity();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void marketClosedRedirectToMarketOpen() {
        try {
            // Finds the market-closed fragment by the tag equal to MarketClosedFragment_'s simple
            // class name and lets it switch to the open market. If no such fragment is attached,
            // nothing happens, and any exception, such as a failed cast, is only printed.
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                MarketClosedView marketClosedView
                        = (MarketClosedView) getActivity().getSupportFragmentManager().findFragmentByTag(MarketClosedFragment_.class.getSimpleName());

                if (marketClosedView != null) {
                    marketClosedView.redirectToMarketOpen();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUnauthorizedException(String messageFinish) {
        HomeActivity activity = getHomeActivity();
        if (activity != null) {
            activity.showUnauthorizedException(messageFinish);
        }
    }

    @Override
    public void showErrorScreen(String message) {
        // The list is hidden first so the error dialog does not appear over stale rows.
        hideAllItems();
        showErrorDialog(message);
    }

    @Override
    public void onRefresh() {
        // Refreshing asks for the market status rather than reloading the scores; onErrorRetry
        // below repeats the scored request instead.
        partialListPresenter.getMarketStatus();
    }

    @Override
    public void onErrorClosed() {

    }

    @Override
    public void onErrorRetry() {
        partialListPresenter.getScored();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, which showAllItems last filled.
        AthleteVO athleteVO = partialListAdapter.get(position);
        // position id 6 is not opened in the athlete details screen
        if (athleteVO.getPositionId() != 6) {
            AthleteDetailsActivity_.intent(this)
                    .extra("ATHLETE_DETAILS_OBJECT", athleteVO)
                    .extra("ATHLETE_DETAILS_CARD_TYPE", 1010)
                    .start();
        }
    }

    @Override
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent error) {

    }

    private void saveMyTeam(MyTeamVO myTeamVO) {
        try {
            // Jackson serializes the object to a JSON string; if that fails, the trace is printed
            // and the repository is not called.
            teamRepositoryDisk.saveMyTeamVOCache(new ObjectMapper().writeValueAsString(myTeamVO));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private void saveMatches(MatchesVO matchesVO) {
        try {
            // Works like saveMyTeam, but writes to the matches cache.
            teamRepositoryDisk.saveMatches(new ObjectMapper().writeValueAsString(matchesVO));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

}
