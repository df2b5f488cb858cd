/*
 * Shows the market's athletes for one position and lets the user search, sort, filter, and buy or
 * sell athletes, alongside the market status and ads. The activity implements MarketView: it hands
 * loads, searches and buy/sell actions to MarketPresenter, and the presenter calls back into the
 * show/hide, insert and fill methods to drive the screen. The presenter is attached in afterViews,
 * and its registration follows onResume and onPause. The market is requested on resume only while
 * shouldMakeRequest is set, which sort and filter results turn back on. Search text is kept in
 * query and applied either after a typing pause or on the keyboard search action; both paths end
 * in filterSortedAthletes.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MarketPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.StickyAdvertisement;
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.core.AdPageType;
import com.selvoro.domain.AdvertisementEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MarketActivity extends BaseActivity implements MarketView {

    /**
     * Both the sort and the filter screens are started with this same request code, so
     * onSortOrFilterItem tells their outcomes apart by result code instead.
     */
    private static final int SORT_OR_FILTER = 3453;

    /**
     * Passed with matchesVO to every recoverMarket and filterSortedAthletes call, so it scopes
     * both the initial load and each later search.
     */
    int athletePositionId;

    String positionName;

    MatchesVO matchesVO;

    int marketStatus;

    String closedDate;

    String label;

    /**
     * Handed to the presenter on every buy and sell together with boughtPlayers; the activity
     * itself never reads it.
     */
    ArrayList<Integer> remainingPositions;

    /**
     * Chooses the filter icon tint in setupImageViewFilterState: gray when true, orange when
     * false.
     */
    boolean isEmptyFilters;

    ArrayList<FilterVO> filterList;

    /**
     * Stays null until the user types or submits a search, and is passed as is to the presenter.
     */
    String query;

    /**
     * Read from elravex in afterViews and read again when the sort screen returns 7145.
     */
    int sortId;

    Toolbar toolbar;

    View viewSearchFilterSort;

    RecyclerView recyclerView;

    AppCompatEditText appCompatEditTextSearch;

    ContentLoadingProgressBar contentLoadingProgressBar;

    CustomEmptyView customEmptyView;

    CustomErrorView customErrorView;

    CustomMarketStatusView customMarketStatusView;

    CustomViewAdvertising customViewAdvertising;

    AppCompatImageView imageViewFilter;

    AthleteAdapter athleteAdapter;

    MarketPresenter marketPresenter;

    long lastClickTime = 0;
    /**
     * The same map instance is given to every buy and sell call, so state the presenter keeps in
     * it carries across clicks for the life of the activity.
     */
    private HashMap<Object, Object> boughtPlayers = new HashMap<>();
    /**
     * Starts true so the first onResume loads the market.
     */
    private boolean shouldMakeRequest = true;
    /**
     * Holds the pending debounced search; cancelled on each text change and in onDestroy.
     */
    private Timer timer;

    /**
     * Reads sortId before anything can search, attaches the presenter, tints the filter icon from
     * isEmptyFilters and builds the title from positionName.
     */
    void afterViews() {
        sortId = elravex.getSortId();
        marketPresenter.attachView(this);
        setupImageViewFilterState();
        setTitle(getString(R.string.activity_market_label, positionName));
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregister in onPause, so presenter callbacks are only
        // wired while the screen is in the foreground.
        marketPresenter.register();
        marketPresenter.sendScreen();

        // The flag is cleared before the request, so coming back from another screen does not
        // reload unless a sort or filter result set it to true again.
        if (shouldMakeRequest) {
            shouldMakeRequest = false;
            marketPresenter.recoverMarket(athletePositionId, matchesVO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        marketPresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Stops a debounced search still scheduled on the timer thread from running after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Detaches the adapter so the list no longer holds it once the activity is destroyed.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_market, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();

        // Opens the matches screen only when both the cached team and the market status exist;
        // otherwise nothing happens, but the item is still reported as handled.
        if (itemId == R.id.market_matches) {
            final MyTeamVO myTeamVO = elravex.getMyTeamVO();
            final MarketStatusVO marketStatusVO = elravex.getMarketStatusVO();

            if (myTeamVO != null && marketStatusVO != null) {
                MatchesActivity_.intent(this)
                        .extra("CURRENT_ROUND", myTeamVO.getCurrentRound())
                        .extra("MARKET_STATUS", marketStatusVO.getMarketStatus())
                        .start()
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        this.setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the back arrow and title are set only when a bar
        // exists.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(this.positionName);
        }
    }

    @Override
    public void showProgress() {
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideContentData() {
        // not implemented
    }

    @Override
    public void showContentData() {
        // not implemented
    }

    @Override
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // not implemented
    }

    @Override
    public void setupSwipeRefreshLayout() {
        // not implemented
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
    public void showEmptyState() {
        customEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        customEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setupRecyclerView() {
        athleteAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(athleteAdapter);
    }

    @Override
    public void insertAllItems(List<AthleteVO> list) {
        // Replaces the adapter contents wholesale instead of merging, so a filtered result never
        // keeps rows from the previous list.
        athleteAdapter.clear();
        athleteAdapter.addAll(list);
    }

    @Override
    public void setupSearchEditText() {
        appCompatEditTextSearch.setOnFocusChangeListener(this);
    }

    @Override
    public void notifyAthletes() {
        athleteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(final String message) {
        showMessage(message);
    }

    @Override
    public void showMarketStatus() {
        customMarketStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMarketStatus() {
        customMarketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void redirectToLineUp() {
        // Returns result code 2143 with an intent for this activity, the same result onBackPressed
        // gives, then closes with a slide-right transition.
        setResult(2143, MarketActivity_.intent(this).get());
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void showViewSearchFilterSort() {
        viewSearchFilterSort.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillMarketStatus(final MarketStatusVO marketStatus, final MyTeamVO myTeamVO, final double safe, final double teamValue) {
        // Nothing is drawn unless both status and team are present. The market flag is true only
        // when the team has at least one athlete, and the timestamp and partial fall back to null
        // when their nested objects are missing.
        if (marketStatus != null && myTeamVO != null) {
            customMarketStatusView
                    .market(marketStatus.getMarketStatus(), (myTeamVO.getAthletesList() != null && !myTeamVO.getAthletesList().isEmpty()))
                    .timeStamp(marketStatus.getClosedDateVO() != null ? marketStatus.getClosedDateVO().getTimeStamp() : null)
                    .teamPrice(teamValue)
                    .safe(safe)
                    .partial(myTeamVO.getTeamVO() != null ? myTeamVO.getTeamVO().getTeamPartial() : null)
                    .build();
        }
    }

    @Override
    public void showSellingErrorMessage() {
        showMessage(R.string.activity_market_selling_error);
    }

    @Override
    public void showBuyingErrorMessage() {
        showMessage(R.string.activity_market_buying_error);
    }

    @Override
    public void setupErrorView(int errorType) {
        customErrorView.click(this).type(errorType).build();
    }

    @Override
    protected void requestError(BaseErrorEvent errorEvent) {
        // Only errors with origin MARKET are handled here. All other origins are ignored.
        if (errorEvent.getOrigin() != BaseErrorEvent.MARKET) return;

        // Loading indicators are all cleared before the error view is shown, so a failed load
        // never leaves a spinner over the error.
        setupErrorView(errorEvent.getErrorType());
        hideLoadingDialog();
        hideProgress();
        hideSwipeRefreshLayout();
        showContentData();
        showErrorView();
    }

    void onTextChangeSearch() {
        if (timer != null) {
            timer.cancel();
        }
    }

    // Debounces the search so the list is filtered only after typing pauses
    void onAfterTextChangeSearch(Editable s) {
        // Each text change cancels the previous timer in onTextChangeSearch, so typing "a" then
        // "b" quickly schedules, cancels, and reschedules, and only one search runs 500 ms after
        // "b". The task runs on the Timer's background thread, not the UI thread.
        final long DELAY = 500;
        this.query = s.toString();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                filterSortedAthletes();
            }
        }, DELAY);
    }

    void keyboardActionDone(int actionId, EditText editText) {
        // The search action skips the delay and filters at once; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.query = editText.getText().toString();
            filterSortedAthletes();
        }
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        super.onClickTooManyRequests(errorType, origin);

        // Retries the market load only for the origin this screen handles, after the base
        // class has done its own handling.
        if (origin == BaseErrorEvent.MARKET) {
            marketPresenter.recoverMarket(athletePositionId, matchesVO);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only two view ids react: the row root opens athlete details, and the action button
        // toggles buy or sell; any other id falls through to default.
        switch (view.getId()) {
            case R.id.view_holder_athlete_market_content_root:
                trackingEvent("escalacao e mercado", "detalhes do jogador", "mercado");
                AthleteDetailsActivity_.intent(this)
                        .extra("EXTRA_ATHLETE", athleteAdapter.get(position))
                        .extra("EXTRA_ATHLETE_TYPE", 1010)
                        .extra("EXTRA_POSITION", position)
                        .extra("EXTRA_CAPTAIN", elravex.getPartialCaptainId())
                        .start()
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.custom_view_athlete_resume_button_action:
                // The sold flag is flipped before the presenter is called. For example, an athlete
                // with isSold true becomes false and goes to buyAthlete, while one with isSold
                // false becomes true and goes to sellAthlete.
                final boolean oldState = athleteAdapter.get(position).isSold();
                athleteAdapter.get(position).setSold(!athleteAdapter.get(position).isSold());

                if (oldState) {
                    buyAthlete(position);
                } else {
                    sellAthlete(position);
                }
                break;

            default:
                break;
        }
    }

    void onSortOrFilterItem(int resultCode, Intent data) {
        // Every handled code sets shouldMakeRequest, so the market reloads on the following
        // onResume. 7145 rereads the sort id; 7153 and 7163 both take the filters from data and
        // differ only in icon tint and isEmptyFilters. Unknown codes change nothing, and data is
        // only read for the two filter codes.
        switch (resultCode) {
            case 7145:
                this.sortId = elravex.getSortId();
                shouldMakeRequest = true;
                isEmptyFilters = false;
                break;

            case 7153:
                this.filterList = data.getParcelableArrayListExtra("EXTRA_FILTERS");
                imageViewFilter.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.orange_01_100));
                shouldMakeRequest = true;
                isEmptyFilters = false;
                break;

            case 7163:
                this.filterList = data.getParcelableArrayListExtra("EXTRA_FILTERS");
                imageViewFilter.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.gray_02_100));
                shouldMakeRequest = true;
                isEmptyFilters = true;
                break;

            default:
                break;
        }
    }

    void clickButtonBack() {
        onBackPressed();
    }

    void clickSort() {
        // The sort screen is opened without extras; the zero animations suppress both enter and
        // exit transitions.
        SortActivity_
                .intent(this)
                .startForResult(SORT_OR_FILTER)
                .withAnimation(0, 0);
    }

    void clickFilter() {
        // The current filterList is passed so the filter screen can start from the last applied
        // selection.
        FilterActivity_
                .intent(this)
                .extra("EXTRA_FILTERS", filterList)
                .startForResult(SORT_OR_FILTER)
                .withAnimation(0, 0);
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // Any click on the dialog dismisses it and ends this screen with result code 7143.
        morpheus.dismiss();
        setResult(7143);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the error view's retry button reloads the market; other clicks routed here are
        // ignored.
        if(v.getId() == R.id.custom_view_error_button_retry){
            marketPresenter.recoverMarket(athletePositionId, matchesVO);
        }
    }

    @Override
    public void filterSortedAthletes() {
        // The filter list comes from elravex, not from the filterList field that FilterActivity
        // returns.
        marketPresenter.filterSortedAthletes(query, sortId, elravex.getFilterList(), athletePositionId, matchesVO);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so the caller receives 2143 when the
        // activity finishes.
        setResult(2143, MarketActivity_.intent(this).get());
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Tracks only when the search field gains focus, not when it loses it.
        if (hasFocus) {
            trackingEvent("busca", "clique no campo de busca", "atleta");
        }
    }

    @Override
    public void setupStickyAd(StickyAdvertisement stickyAd) {
        // Pro users get neither the sticky ad nor the in-list ad below.
        if(!elravex.isPro()) {
            setupAdForView(customViewAdvertising);
        }
    }

    @Override
    public void setupAdInsideList(AdvertisementEntity advertisement) {
        if(!elravex.isPro()) {
            athleteAdapter.setAdvertisiment(advertisement);
        }
    }

    /**
     * Makes the view visible, builds it, loads the ad for the market page, and then enables its
     * background color.
     */
    private void setupAdForView(final CustomViewAdvertising customViewAdvertising) {
        customViewAdvertising.setVisibility(View.VISIBLE);
        customViewAdvertising.build();
        customViewAdvertising.loadAd(AdPageType.MARKET);
        customViewAdvertising.enableBgColor();
    }

    private void buyAthlete(int position) {
        // The adapter's full current list goes to the presenter with the clicked position, so the
        // position must index that same list.
        marketPresenter.buyAthlete(athleteAdapter.getList(), position, remainingPositions, boughtPlayers);
    }

    private void sellAthlete(int position) {
        marketPresenter.sellAthlete(athleteAdapter.getList(), position, remainingPositions, boughtPlayers);
    }

    private void setupImageViewFilterState() {
        // Gray marks no active filters and orange marks applied ones, matching the tints
        // onSortOrFilterItem sets.
        imageViewFilter.setColorFilter(
                ContextCompat.getColor(getBaseContext(),
                        isEmptyFilters ? R.color.gray_02_100 : R.color.orange_01_100));
    }
}
