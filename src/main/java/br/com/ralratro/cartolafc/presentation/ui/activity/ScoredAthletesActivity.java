/*
 * Lists scored athletes with search, swipe-to-refresh, error and empty states, and a banner for
 * non-pro users. The presenter is attached and registered in onStart and unregistered in onStop.
 * It is driven through the ScoredAthletesView methods here, which set up views, toggle visibility
 * and fill the adapter. The adapter holds two lists: the full original list loaded by
 * insertAllItems and the shown list filled by insertSearchAllItems. Each search call here runs
 * over the original list, and the query is kept in a field so a restart can repeat it.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.ScoredAthletesPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSearchView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.core.AdPageType;

import java.util.List;

public class ScoredAthletesActivity
        extends BaseActivity
        implements ScoredAthletesView {

    CustomViewToolbar customViewToolbar;

    CustomSearchView customSearchView;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    ContentLoadingProgressBar contentLoadingProgressBar;

    AppCompatTextView appCompatTextViewEmptyState;

    CustomErrorView customErrorView;

    CustomViewAdvertising customViewAdvertising;

    AthleteAdapter athleteAdapter;

    ScoredAthletesPresenter scoredAthletesPresenter;

    int marketStatus;

    /**
     * Last submitted search; it is null after a refresh, so onStart then reloads the full list
     * instead.
     */
    String query;

    /**
     * Sets up only the banner; setupToolbar, setupSearchView and the other setup methods are
     * separate view callbacks.
     */
    protected void afterViews() {
        setupAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached on every start; onStop only unregisters and leaves it attached.
        scoredAthletesPresenter.attachView(this);
        scoredAthletesPresenter.register();

        // Repeats the saved search only when there is a query and the original list already holds
        // athletes, such as on return from the detail screen; otherwise the whole list is loaded.
        if (query != null && !query.isEmpty() && !athleteAdapter.getOriginalList().isEmpty()) {
            this.scoredAthletesPresenter.search(query, athleteAdapter.getOriginalList());
        } else {
            this.scoredAthletesPresenter.recoverAllAthlete();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        scoredAthletesPresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the RecyclerView before the activity is torn down, so the list
        // no longer holds it.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        customViewToolbar.setTitleText(getString(R.string.menu_line_up_scored_athletes));
        // The right toolbar action closes the screen in the same way as the back button.
        customViewToolbar.setClickRightListener(view -> onBackPressed());
        customViewToolbar.applyState();
    }

    @Override
    public void setupSearchView() {
        customSearchView.searchListener(this);
    }

    @Override
    public void showSearch() {
        customSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupRecyclerView() {
        athleteAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(athleteAdapter);
    }

    @Override
    public void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        appCompatTextViewEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        appCompatTextViewEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void insertAllItems(List<AthleteVO> athleteList) {
        // Replaces the full source list that onStart and onSearchSubmit pass to the presenter; the
        // shown rows are filled separately by insertSearchAllItems.
        athleteAdapter.clearOriginal();
        athleteAdapter.addAllOriginal(athleteList);
    }

    @Override
    public void insertSearchAllItems(List<AthleteVO> athleteList) {
        // Clears, then adds, so the shown rows are exactly the given list; an empty list leaves no
        // rows.
        athleteAdapter.clear();
        athleteAdapter.addAll(athleteList);
    }

    @Override
    public void showContentData() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Skipped while the layout is disabled. The search box and query are cleared so the
        // refreshed data is shown unfiltered and a later onStart does not repeat the old search.
        if (swipeRefreshLayout.isEnabled()) {
            customSearchView.clear();
            query = null;
            scoredAthletesPresenter.refreshAllAthlete();
        }
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // SCORED_ATHLETES is the origin of the scored athletes request
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.SCORED_ATHLETES) {
            // The error view gets this activity as its click listener, so its retry button reaches
            // onClick. The refresh spinner and the progress bar are stopped before the error view
            // is shown.
            customErrorView
                    .click(this)
                    .type(baseErrorEvent.getErrorType())
                    .build();
            this.hideSwipeRefreshLayout();
            this.hideProgress();
            this.showErrorView();
        }
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        // The parent handling runs first; only errors from this screen's request trigger a retry
        // here.
        super.onClickTooManyRequests(errorType, origin);
        if (origin == BaseErrorEvent.SCORED_ATHLETES) {
            scoredAthletesPresenter.retryAllAthlete();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Athletes whose position id is 6 open nothing; the others open the detail screen with the
        // athlete and a type value of 3030 as extras.
        final AthleteVO athleteVO = athleteAdapter.get(position);
        if (athleteVO.getPositionId() != 6) {
            AthleteDetailsActivity_
                    .intent(ScoredAthletesActivity.this)
                    .extra("EXTRA_ATHLETE", athleteVO)
                    .extra("EXTRA_ATHLETE_TYPE", 3030)
                    .start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the error view's retry button is handled; other clicks are ignored.
        if (view.getId() == R.id.custom_view_error_button_retry) {
            this.scoredAthletesPresenter.retryAllAthlete();
        }
    }

    @Override
    public void onSearchSubmit(String query) {
        // The query is kept so onStart can repeat the search when the screen comes back.
        this.query = query;
        this.scoredAthletesPresenter.search(query, athleteAdapter.getOriginalList());
    }

    private void setupAd() {
        // Shown only for non-pro users; otherwise the view keeps the visibility set by its layout.
        if (!this.elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.MARKET);
            customViewAdvertising.enableBgColor();
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideRecyclerView() {

    }

    @Override
    public void showRecyclerView() {

    }
}
