/*
 * Shows one round's matches as a list, driven by a MatchesPresenter that calls back through the
 * MatchesView methods to switch between progress, empty, error and content views. The presenter is
 * attached and registered in onStart and unregistered in onStop. On a fresh start the presenter is
 * asked to recover the matches, while a restored state re-renders the cached matchInfoVOList
 * without a request. Every list goes through insertAllItems, which keeps matchInfoVOList and the
 * adapter in the same order so that item clicks can index the list by position. Errors for the
 * matches origin bring up an error view, and both retry paths end in retryMatches.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MatchesPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MatchesAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.core.AdPageType;

import java.util.ArrayList;
import java.util.List;

public class MatchesActivity extends BaseActivity implements MatchesView {

    public static final String EXTRA_MATCH = "EXTRA_MATCH";
    public static final String EXTRA_MATCH_INFO = "EXTRA_MATCH_INFO";

    int marketStatus;
    /**
     * Round number formatted into the screen title, the action bar title and the analytics screen
     * name on the restore path.
     */
    int currentRound;
    MatchesPresenter matchesPresenter;
    MatchesAdapter matchesAdapter;
    Elravex elravex;

    /**
     * Holds the last list given to insertAllItems; onItemClick indexes it by adapter position and
     * fillFields re-renders it on restore, so it must match the adapter's order.
     */
    ArrayList<MatchInfoVO> matchInfoVOList;
    Toolbar toolbar;
    RecyclerView recyclerView;
    ContentLoadingProgressBar contentLoadingProgressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    AppCompatTextView appCompatTextViewEmptyState;
    CustomErrorView customErrorView;
    CustomViewAdvertising customViewAdvertising;

    void afterViews() {
        setupAd();
    }

    @Override
    protected void onStart() {
        super.onStart();

        setTitle(getString(R.string.activity_matches_title, currentRound));

        // Attaching and registering come before any load so that presenter callbacks reach this
        // view; the register here is balanced by unregister in onStop.
        matchesPresenter.attachView(this);
        matchesPresenter.register();
        // Without restored state the presenter loads the matches; with it the cached list is shown
        // directly, and only this branch sends the screen analytics here.
        if (!restoreInstanceState) {
            matchesPresenter.recoverMatches();
        } else {
            tracking.sendScreen(getString(R.string.analytics_matches_round, currentRound));
            fillFields();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        matchesPresenter.unregister();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.close));
            getSupportActionBar().setTitle(getString(R.string.activity_matches_title, currentRound));
        }
    }

    @Override
    public void setupRecyclerView() {
        // The adapter gets the market status before it is attached to the list.
        matchesAdapter.setMarketStatus(marketStatus);
        matchesAdapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(matchesAdapter);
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
        contentLoadingProgressBar.show();
    }

    @Override
    public void showEmptyState() {
        appCompatTextViewEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        contentLoadingProgressBar.hide();
    }

    @Override
    public void hideEmptyState() {
        appCompatTextViewEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
    }

    @Override
    public void showContentData() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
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
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Refresh requests reach the presenter only while the swipe layout is enabled.
        if (swipeRefreshLayout.isEnabled()) {
            matchesPresenter.refreshMatches();
        }
    }

    @Override
    public void insertAllItems(List<MatchInfoVO> items) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws here.
        matchInfoVOList = (ArrayList<MatchInfoVO>) items;
        matchesAdapter.clear();
        matchesAdapter.addAll(items);
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // This override handles only errors with origin MATCHES and ignores all others. Refresh and
        // progress indicators are cleared so that only the error view shows.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.MATCHES) {
            // Passing this activity as click listener routes the error view's retry button to
            // onClick below.
            customErrorView.click(this).type(baseErrorEvent.getErrorType()).build();

            hideSwipeRefreshLayout();
            hideProgress();
            showErrorView();
        }
    }

    @Override
    public void onClickTooManyRequests(int type, int origin) {
        // The base handling runs first; a retry is started only when the origin is the matches
        // request.
        super.onClickTooManyRequests(type, origin);

        if (origin == BaseErrorEvent.MATCHES) {
            matchesPresenter.retryMatches();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the retry button's id starts a retry; other clicks are ignored.
        if (view.getId() == R.id.custom_view_error_button_retry) {
            matchesPresenter.retryMatches();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        tracking.sendEvent("touchpoint pro", "jogos da rodada", "comparacao de times");

        // The position is taken from the adapter, so it indexes matchInfoVOList directly; the
        // second argument is always null here.
        redirectToClubsComparison(matchInfoVOList.get(position), null);
    }

    private void setupAd() {
        // Ads are shown only to users who are not pro; the view is made visible and built before
        // the ad load starts.
        if (!elravex.isPro()) {
            customViewAdvertising.setVisibility(View.VISIBLE);
            customViewAdvertising.build();
            customViewAdvertising.loadAd(AdPageType.MATCHES);
        }
    }

    private void fillFields() {
        // Re-renders the cached list and clears refresh and progress indicators so the content
        // shows as if freshly loaded.
        insertAllItems(matchInfoVOList);
        hideSwipeRefreshLayout();
        hideProgress();
        showContentData();
    }

}
