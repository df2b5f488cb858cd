/*
 * Runs a league search screen. A toolbar search field sends each submitted query to the presenter,
 * and the results come back through insertAllItems into the adapter. Taps on list items or on
 * dialog buttons start the participate, request-invite, accept or decline calls. The last slug,
 * messageId and query are kept in fields, so retries and dialog callbacks repeat the same call.
 * requestError routes failures by origin either to dialogs or to the inline error view. The show
 * and hide methods switch between the entry, progress, list, empty and error states, and
 * isModified makes onBackPressed report RESULT_CODE_LEAGUE_SEARCH to the caller.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DialogLoader;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LeagueSearchPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeagueSearchAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog;
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog;
import com.selvoro.cartolafc.error.presenter.ErrorPresenter;
import com.selvoro.cartolafc.error.view.DefaultErrorView;
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController;
import com.selvoro.cartolafc.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class LeagueSearchActivity extends BaseActivity implements LeagueSearchView {

    /**
     * Result code sent to the caller when something changed here, either from onBackPressed after
     * isModified() or directly from onResultActions.
     */
    public static final int RESULT_CODE_LEAGUE_SEARCH = 6463;
    /**
     * Request code for the detail screens opened in onItemClick; the subclass's onActivityResult
     * sends results for this code into onResultActions.
     */
    private static final int REQUEST_CODE_LEAGUE_DETAILS = 3242;
    /**
     * Dialog tag handled in onClickDialog, where it sets result 5850 and leaves through
     * onBackPressed.
     */
    private static final int LEAGUE_SEARCH_LIMIT_ACCEPT_INVITATION = 9191;

    CustomErrorView customErrorView;
    AppCompatTextView textViewEmptyState;
    CustomViewToolbar customViewToolbar;
    RecyclerView recyclerView;
    ContentLoadingProgressBar progressBar;
    Group groupEntry;

    LeagueSearchAdapter leagueSearchAdapter;
    LeagueSearchPresenter presenter;

    /**
     * These values are filled by the subclass from intent extras and then overwritten by saved
     * state on recreation; they are forwarded as extras when a detail screen is opened.
     */
    MyTeamVO myTeamVO;
    MarketStatusVO marketStatusVO;
    boolean isPro;
    /**
     * Only manageRequest reads these two flags. The accept-error handlers and the detail-screen
     * extras ask elravex instead.
     */
    boolean lorveMexIsOnLimit;
    boolean lordeTiaIsOnLimit;
    int marketStatus;

    /**
     * slug, messageId and isCurrentLeagueKnockout describe the item tapped last; query is the last
     * query sent to the presenter. Retries and dialog callbacks reuse all four.
     */
    String slug;
    int messageId;
    String query;
    boolean isModified;
    boolean isCurrentLeagueKnockout;
    /**
     * The last list passed to insertAllItems, saved as a parcelable list so fillFields can show it
     * again after recreation.
     */
    ArrayList<LeagueItemVO> leagueItemVOList;

    private Tracker tracker = Tracker.Factory.INSTANCE.make();
    /**
     * The controller sends its analytics through the tracker above, for example when a free-user
     * limit dialog is confirmed.
     */
    private TouchPointProAnalyticsController controller = new TouchPointProAnalyticsController(tracker);

    /**
     * Called after the views are bound. It creates the adapter, so setupRecyclerView must run
     * after it or it would use a null adapter.
     */
    void afterViews() {
        leagueSearchAdapter = new LeagueSearchAdapter();
        presenter.attachView(this);
        ErrorPresenter errorPresenter = getErrorPresenter();
        presenter.setErrorPresenter(errorPresenter);
    }

    /**
     * Builds an error presenter whose default error view sits inside the content root; the layout
     * must be set first, or findViewById returns null.
     */
    private ErrorPresenter getErrorPresenter() {
        View container = findViewById(R.id.activity_league_search_content_root);

        DefaultErrorView errorView = new DefaultErrorView.Builder()
            .setContainer(container)
            .build();

        return new ErrorPresenter.Builder()
            .setErrorView(errorView)
            .build();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the presenter is registered only between resume
        // and pause.
        presenter.register();

        // When state was restored, fillFields redraws the screen from the saved query and list
        // instead of showing an empty screen.
        if (restoreInstanceState) {
            fillFields();
        }
    }

    @Override
    protected void onPause() {
        presenter.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the adapter from the RecyclerView before the activity is destroyed.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only changes flagged through isModified() are reported, so a plain back press returns no
        // result code.
        if (isModified) {
            setResult(RESULT_CODE_LEAGUE_SEARCH);
        }
        super.onBackPressed();
        // The exit slide mirrors the slide_in_left and slide_out_left used when detail screens are
        // opened.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setupToolbar() {
        customViewToolbar.setClickLeftListener(view -> onBackPressed());
        // This activity receives the callbacks itself: onSearch on submit, onQueryChanged on each
        // edit and onFocusChange for the field.
        customViewToolbar.setSearchListener(this);
        customViewToolbar.setFocusListener(this);
        customViewToolbar.setContentDescriptionDrawableLeft(getString(R.string.back));
        customViewToolbar.applyState();
    }

    @Override
    public void showContentData() {

    }

    @Override
    public void hideContentData() {

    }

    @Override
    public void setupSwipeRefreshLayout() {

    }

    @Override
    public void hideSwipeRefreshLayout() {

    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent event) {

    }

    @Override
    public void setupRecyclerView() {
        leagueSearchAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(leagueSearchAdapter);
    }

    @Override
    protected void requestError(BaseErrorEvent event) {
        // Origins LEAGUE_SEARCH to LEAGUE_SEARCH_INVITATION_DECLINE match the operations retried in
        // onClickTooManyRequests: search, participate, request invite, accept invite and decline
        // invite. Any other origin is ignored here.
        if (event.getOrigin() == BaseErrorEvent.LEAGUE_SEARCH_PARTICIPATE) {
            hideProgress();
            hideLoadingDialog();
            // Errors from dialog-driven operations keep the list visible and show only a dialog.
            // The codes 2020 and 3030 are the same literals manageRequest uses to choose
            // participate and request invite.
            showErrorDranoRa(2020);
        } else if (event.getOrigin() == BaseErrorEvent.LEAGUE_SEARCH_REQUEST) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(3030);
        } else if (event.getOrigin() == BaseErrorEvent.LEAGUE_SEARCH_INVITATION_ACCEPT) {
            hideProgress();
            hideLoadingDialog();
            // The branch depends on isCurrentLeagueKnockout, which the last onItemClick set from
            // the tapped item.
            if (isCurrentLeagueKnockout) {
                handleLorveMexInviteAcceptError();
            } else {
                handleLordeTiaInviteAcceptError();
            }
        } else if (event.getOrigin() == BaseErrorEvent.LEAGUE_SEARCH_INVITATION_DECLINE) {
            hideProgress();
            hideLoadingDialog();
            showErrorDranoRa(BaseErrorEvent.LEAGUE_SEARCH_INVITATION_DECLINE);
        } else if (event.getOrigin() == BaseErrorEvent.LEAGUE_SEARCH) {
            // A failed search replaces the whole content with the inline error view. Its retry
            // click comes back to onClick, which searches the last query again.
            customErrorView
                .click(this)
                .type(event.getErrorType())
                .build();

            hideRecyclerView();
            hideEmptyState();
            hideEntryState();
            hideProgress();
            hideLoadingDialog();
            showErrorView();
        }
    }

    private void handleLordeTiaInviteAcceptError() {
        // The limit is read fresh from elravex, not from the lordeTiaIsOnLimit field set from
        // the intent.
        boolean lordeTiaIsOnLimit = elravex.checkIfLordeTiaIsOnLimit();
        if (!lordeTiaIsOnLimit) {
            morpheusDialog.showErrorDialog(this, BaseErrorEvent.LEAGUE_SEARCH_INVITATION_ACCEPT);
        } else {
            handleLordeTiaInviteAcceptAttemptLimitError();
        }
    }

    private void handleLorveMexInviteAcceptError() {
        // Same as the lordeTia path, but asks elravex about the lorveMex limit.
        boolean lorveMexIsOnLimit = elravex.checkIfLorveMexIsOnLimit();
        if (!lorveMexIsOnLimit) {
            morpheusDialog.showErrorDialog(this, BaseErrorEvent.LEAGUE_SEARCH_INVITATION_ACCEPT);
        } else {
            handleLorveMexInviteAcceptAttemptLimitError();
        }
    }

    private void handleLordeTiaInviteAcceptAttemptLimitError() {
        // Pro users get a dialog whose confirm action calls selectMyLeaguesTab. Free users get one
        // that sends analytics and opens becomePro.
        if (elravex.isPro()) {
            showProLordeTiaLimitDialog();
        } else {
            showFreeLordeTiaLimitDialog();
        }
    }

    private void handleLorveMexInviteAcceptAttemptLimitError() {
        if (elravex.isPro()) {
            showProLorveMexLimitDialog();
        } else {
            showFreeLorveMexLimitDialog();
        }
    }

    private void showProLordeTiaLimitDialog() {
        ProLeaguesLimitDialog proLeaguesLimitDialog = new ProLeaguesLimitDialog(this);
        // The listener type needs a return value, so each lambda returns null after its work.
        proLeaguesLimitDialog.setListener(() -> {
            selectMyLeaguesTab();
            return null;
        });
        proLeaguesLimitDialog.show();
    }

    private void showFreeLordeTiaLimitDialog() {
        FreeLeaguesLimitDialog freeLeaguesLimitDialog = new FreeLeaguesLimitDialog(this);
        freeLeaguesLimitDialog.setListener(() -> {
            controller.sendLordeTiaInviteAcceptAttempt();
            // Each free dialog passes its own string to becomePro: "827" here and "1429" on the
            // lorveMex path.
            NavigatorImpl.INSTANCE.becomePro(this, "827");
            return null;
        });
        freeLeaguesLimitDialog.show();
    }

    private void showProLorveMexLimitDialog() {
        ProLeaguesLimitDialog proLeaguesLimitDialog = new ProLeaguesLimitDialog(this);
        proLeaguesLimitDialog.setListener(() -> {
            selectMyLeaguesTab();
            return null;
        });
        proLeaguesLimitDialog.show();
    }

    private void showFreeLorveMexLimitDialog() {
        FreeLeaguesLimitDialog freeLeaguesLimitDialog = new FreeLeaguesLimitDialog(this);
        freeLeaguesLimitDialog.setListener(() -> {
            controller.sendLorveMexInviteAcceptAttempt();
            NavigatorImpl.INSTANCE.becomePro(this, "1429");
            return null;
        });
        freeLeaguesLimitDialog.show();
    }

    private void selectMyLeaguesTab() {
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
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
    public void showEntryState() {
        groupEntry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEntryState() {
        groupEntry.setVisibility(View.GONE);
    }

    /**
     * Sets the flag read by onBackPressed. Nothing in this class clears it, so once set it stays
     * set until the activity ends; saved state keeps it across recreation.
     */
    @Override
    public void isModified() {
        isModified = true;
    }

    @Override
    public void showEmptyState() {
        textViewEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        textViewEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    // Handles the result codes returned by the league detail screens
    void onResultActions(int resultCode) {
        // Codes 5849, 5949 and 7665 mark the screen modified and run the last search again. Codes
        // 5850 and 5950 set RESULT_CODE_LEAGUE_SEARCH and call super.onBackPressed directly, which
        // skips this class's onBackPressed and its exit animation. Any other code does nothing.
        if (resultCode == 5849) {
            isModified();
            search(query);
        } else if (resultCode == 5850) {
            setResult(RESULT_CODE_LEAGUE_SEARCH);
            super.onBackPressed();
        } else if (resultCode == 5949) {
            isModified();
            search(query);
        } else if (resultCode == 5950) {
            setResult(RESULT_CODE_LEAGUE_SEARCH);
            super.onBackPressed();
        } else if (resultCode == 7665) {
            isModified();
            search(query);
        }
    }

    @Override
    public void insertAllItems(List<LeagueItemVO> list) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.leagueItemVOList = (ArrayList<LeagueItemVO>) list;
        leagueSearchAdapter.clear();
        leagueSearchAdapter.addAll(list);
    }

    @Override
    public void onSearch(String query) {
        search(query);
    }

    @Override
    public void onQueryChanged(String text) {
        // Only an emptied field resets the screen to the entry state. Non-empty edits trigger no
        // search; searching waits for onSearch.
        if (text.isEmpty()) {
            leagueSearchAdapter.clear();
            hideErrorView();
            hideProgress();
            hideEmptyState();
            showEntryState();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Tracks only gaining focus; losing focus sends nothing.
            trackingEvent("busca", "clique no campo de busca", "liga");
        }
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        super.onClickTooManyRequests(errorType, origin);
        // The origin selects which operation to retry. The retry uses the slug, messageId and
        // query stored from the last interaction.
        switch (origin) {
            case BaseErrorEvent.LEAGUE_SEARCH:
                search(query);
                break;
            case BaseErrorEvent.LEAGUE_SEARCH_PARTICIPATE:
                presenter.participate(slug, query);
                break;
            case BaseErrorEvent.LEAGUE_SEARCH_REQUEST:
                presenter.requestInvite(slug, query);
                break;
            case BaseErrorEvent.LEAGUE_SEARCH_INVITATION_ACCEPT:
                presenter.acceptInvite(messageId, query);
                break;
            case BaseErrorEvent.LEAGUE_SEARCH_INVITATION_DECLINE:
                presenter.declineInvite(messageId, query);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the error view's retry button is handled; any other view id does nothing.
        if (view.getId() == R.id.custom_view_error_button_retry) {
            search(query);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item's fields are stored before the switch, so later retries, error handling and
        // dialog callbacks act on this item even when no branch below runs.
        LeagueItemVO leagueItemVO = leagueSearchAdapter.get(position);
        slug = leagueItemVO.getSlug();
        messageId = leagueItemVO.getMessageId();
        isCurrentLeagueKnockout = leagueItemVO.isKnockout();

        switch (view.getId()) {
            case R.id.view_holder_league_item_button_action:
                // An item with a null slug ignores the action button.
                if (slug != null) {
                    manageRequest(leagueItemVO.getState(), slug);
                }
                break;
            case R.id.view_holder_league_item_button_accept:
                presenter.acceptInvite(messageId, query);
                break;
            case R.id.view_holder_league_item_button_decline:
                presenter.declineInvite(messageId, query);
                break;
            case R.id.view_holder_league_item_content_root:
                // The detail screen is chosen by the item's knockout flag: LordeTiaActivity_ when
                // false and LorveMexActivity_ when true. Both start for
                // REQUEST_CODE_LEAGUE_DETAILS, and both receive limit flags read fresh from
                // elravex.
                if (!leagueItemVO.isKnockout()) {
                    LordeTiaActivity_
                        .intent(this)
                        .extra("extra_slug", slug)
                        .extra("extra_market_status", marketStatusVO)
                        .extra("extra_my_team", myTeamVO)
                        .extra("extra_is_pro", isPro)
                        .extra("STATUS", leagueItemVO.getState())
                        .extra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                        .extra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit())
                        .startForResult(REQUEST_CODE_LEAGUE_DETAILS)
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    LorveMexActivity_
                        .intent(this)
                        .extra("extra_slug", slug)
                        .extra("STATUS", leagueItemVO.getState())
                        .extra("extra_market_status", marketStatusVO)
                        .extra("extra_my_team", myTeamVO)
                        .extra("extra_is_pro", isPro)
                        .extra("extra_knockout_league_is_on_limit", elravex.checkIfLorveMexIsOnLimit())
                        .extra("extra_classic_league_is_on_limit", elravex.checkIfLordeTiaIsOnLimit())
                        .startForResult(REQUEST_CODE_LEAGUE_DETAILS)
                        .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // Both dialogs are closed before the tag is acted on, so each tagged action starts with no
        // dialog showing.
        morpheusDialog.hideCancelableDialog();
        DialogLoader.hideDialog(morpheus, true);

        // A view without a tag is ignored. A non-null tag must be an Integer, or the cast throws.
        if (view.getTag() != null) {
            int tag = (int) view.getTag();

            switch (tag) {
                case BaseErrorEvent.LEAGUE_SEARCH_INVITATION_DECLINE:
                    presenter.declineInvite(messageId, query);
                    break;
                case BaseErrorEvent.LEAGUE_SEARCH_INVITATION_ACCEPT:
                    presenter.acceptInvite(messageId, query);
                    break;
                case LEAGUE_SEARCH_LIMIT_ACCEPT_INVITATION:
                    setResult(5850);
                    onBackPressed();
                    break;
                default:
                    // Any other tag is read as a league state for manageRequest, but only for
                    // custom_dialog_button_action. For example, a tag of 3030 with a non-null slug
                    // leads to requestInvite.
                    if (view.getId() == R.id.custom_dialog_button_action) {
                        if (slug != null) {
                            manageRequest((int) view.getTag(), slug);
                        }
                    }
                    break;
            }
        }
    }

    private void manageRequest(int state, String slug) {
        // These flags come from the intent extras or saved state, not from elravex.
        boolean isOnLimit = isCurrentLeagueKnockout ? lorveMexIsOnLimit : lordeTiaIsOnLimit;
        // When the limit flag is set, no request is sent and the rows are only redrawn. For
        // example, with isCurrentLeagueKnockout true and lorveMexIsOnLimit true, a tap with state
        // 2020 does not call participate.
        if (isOnLimit) {
            leagueSearchAdapter.notifyDataSetChanged();
        } else {
            // Only the states 2020 and 3030 start a call; every other state is ignored.
            switch (state) {
                case 2020:
                    presenter.participate(slug, query);
                    break;
                case 3030:
                    presenter.requestInvite(slug, query);
                    break;
                default:
                    break;
            }
        }
    }

    private void search(String query) {
        // A null query is dropped without touching the stored query. An empty string still reaches
        // the presenter. The query is stored first so retries and onResultActions repeat it.
        if (query != null) {
            this.query = query;
            presenter.search(query);
        }
    }

    private void showErrorDranoRa(int error) {
        morpheusDialog.showErrorDialog(this, error);
    }

    private void fillFields() {
        // If either the query or the saved list is missing or empty, the entry state is shown.
        // Otherwise the list is shown and the adapter is refilled from the saved list.
        if (query == null || query.isEmpty() || leagueItemVOList == null || leagueItemVOList.isEmpty()) {
            hideErrorView();
            hideProgress();
            hideEmptyState();
            showEntryState();
        } else {
            hideLoadingDialog();
            hideEmptyState();
            hideEntryState();
            hideProgress();
            hideErrorView();
            showRecyclerView();
            insertAllItems(leagueItemVOList);
        }
    }
}
