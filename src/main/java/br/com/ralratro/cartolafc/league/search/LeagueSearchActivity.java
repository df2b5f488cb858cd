/*
 * Runs the league search screen: the search field feeds performSearch, which blanks every other
 * state, shows the progress bar and asks the presenter's search service to search. A tap on a
 * result row stores its slug, message id and type flags on the activity, then routes to join,
 * invite request, accept, decline or a detail screen. Round robin rows use presenter methods and
 * the rest use service calls. handleBaseError turns API error codes into retry dialogs, prompts or
 * the full-screen error view, and the retry callbacks replay the stored fields. The presenter is
 * wired in onCreate and registered only between onResume and onPause.
 */
package br.com.ralratro.cartolafc.league.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Event2;
import touchpoint.AthleteTrackingViewModel;
import app.ui.binding3.ProgressCardHolder;
import app.dialog3.ConfirmationDialog;
import app.dialog3.InfoDialog;
import app.error2.DefaultErrorPresenter;
import app.error2.ErrorPresenter;
import app.league.events2.ApiMessage;
import app.league.events2.MarketStatusTypeResult;
import events.TrackingEvent;

import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueSearch;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView;
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository;
import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity;
import com.selvoro.cartolafc.roundrobinleague.league.detail.RoundRobinLeagueActivity;
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LeagueSearchActivity extends BaseActivity implements LeagueSearchView {
    //region constants
    public static final int BACK_CLICK_CODE = 0;
    //endregion

    //region attributes
    public final Tracker tracker3 =  Tracker.Factory.INSTANCE.getTracker();
    /**
     * Wraps tracker3; the landing-page callbacks in this package call it to log invite attempts
     * before opening LandingPageActivity.
     */
    public final AthleteTrackingViewModel leagueTracker = new AthleteTrackingViewModel(tracker3);

    /**
     * Its view is set to this activity in onCreate and later read back as this activity.
     */
    public final LeagueSearchPresenterImpl presenter = new LeagueSearchPresenterImpl();

    /**
     * Built in onCreate; onItemClick reads adapter.items at the tapped position, so the rows shown
     * and the stored items must stay in step.
     */
    public LeagueSearchAdapter adapter;

    /**
     * Last query handed to performSearch; saved under "query" and restored in onCreate. It is
     * reused by the error view's retry button, by the retry callbacks and by reloads after the
     * knockout screen returns.
     */
    public String searchQuery;
    /**
     * These four are overwritten from the tapped row on every onItemClick, before the view id is
     * checked. The retry callbacks read them when invoked, so a retry acts on the row tapped last.
     */
    public String leagueSlug;
    public int messageId;
    /**
     * Set when the knockout detail screen returns 5949 or 7665; onBackPressed then reports result
     * 6463 to the caller.
     */
    public boolean needsReload;
    public boolean isKnockout;
    public boolean isRoundRobin;
    //endregion

    //region views
    public AppCompatTextView titleText;
    public CustomViewToolbar toolbar;
    public RecyclerView recyclerView;
    public ContentLoadingProgressBar progressBar;
    public Group emptyGroup;
    public CustomErrorView errorView;
    /**
     * Created at the end of onCreate; displayLoadingDialog and hideLoadingDialog show and dismiss
     * it, so neither may run before onCreate finishes.
     */
    public ProgressCardHolder progressDialog;
    //endregion

    //region data
    public MarketStatusVO marketStatus;
    /**
     * myTeam, marketStatus and isPro come from the launching intent and are forwarded unchanged to
     * the knockout detail screen.
     */
    public MyTeamVO myTeam;
    public boolean isPro;
    /**
     * When the flag for the tapped row's type is true, the row's action button sends no request
     * and only rebinds the list.
     */
    public boolean knockoutOnLimit;
    public boolean classicOnLimit;
    /**
     * Plays the same role for round robin rows and also selects their branch for error 10043; it
     * starts false.
     */
    public boolean roundRobinOnLimit = false;
    /**
     * Saved and restored together with the query; onResume redraws it when the activity was
     * restored.
     */
    public ArrayList<LeagueSearch> lastResults;
    //endregion

    //region lifecycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since each lookup would
        // return null otherwise.
        setContentView(R.layout.activity_league_search);

        titleText = (AppCompatTextView) findViewById(R.id.activity_scored_athletes_text_view_empty_state);
        toolbar = (CustomViewToolbar) findViewById(R.id.activity_league_search_toolbar_view);
        recyclerView = (RecyclerView) findViewById(R.id.activity_league_search_recycler_view);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.activity_league_search_content_loading_progress);
        emptyGroup = (Group) findViewById(R.id.activity_league_search_group_entry);
        errorView = (CustomErrorView) findViewById(R.id.activity_league_search_error_view);

        adapter = new LeagueSearchAdapter();

        // A single DefaultErrorView attached to the content root fills the view, snackbar and
        // navigation roles of the error presenter that is handed to the presenter.
        View errorViewContainer = findViewById(R.id.activity_league_search_content_root);
        DefaultErrorView.Builder errorViewBuilder = new DefaultErrorView.Builder();
        errorViewBuilder.setContainer(errorViewContainer);
        errorViewBuilder.setActivity(this);
        DefaultErrorView defaultErrorView = errorViewBuilder.build();

        ErrorPresenter.Builder errorPresenterBuilder = new ErrorPresenter.Builder();
        errorPresenterBuilder.view = defaultErrorView;
        errorPresenterBuilder.errorSnackBarView = defaultErrorView;
        errorPresenterBuilder.navigationView = defaultErrorView;
        DefaultErrorPresenter defaultErrorPresenter = errorPresenterBuilder.build();

        presenter.cacheErrorPresenter = defaultErrorPresenter;

        // Each of the three round robin repositories gets its own auth provider from
        // attachActivity(this) and is stored on the presenter.
        RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory inviteRepositoryBuilder =
                new RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory();
        inviteRepositoryBuilder.provider = Auth.AuthHolder.Companion.attachActivity(this);
        presenter.roundRobinLeagueInviteRepository = inviteRepositoryBuilder.build();

        RoundRobinLeagueParticipateRepository.Factory participateRepositoryBuilder =
                new RoundRobinLeagueParticipateRepository.Factory();
        participateRepositoryBuilder.provider = Auth.AuthHolder.Companion.attachActivity(this);
        presenter.roundRobinLeagueParticipateRepository = participateRepositoryBuilder.create();

        MyRoundRobinLeaguesRepository.Factory myLeaguesRepositoryBuilder =
                new MyRoundRobinLeaguesRepository.Factory();
        myLeaguesRepositoryBuilder.provider = Auth.AuthHolder.Companion.attachActivity(this);
        presenter.roundRobinMyLeaguesRepository = myLeaguesRepositoryBuilder.create();

        // Missing extras leave the serializables null and the booleans false, so a launch without
        // them leaves both limit flags false.
        myTeam = (MyTeamVO) getIntent().getSerializableExtra("extra_classic_league_myteam");
        marketStatus = (MarketStatusVO) getIntent().getSerializableExtra("extra_classic_league_market_status");
        isPro = getIntent().getBooleanExtra("extra_classic_league_ispro", false);
        knockoutOnLimit = getIntent().getBooleanExtra("extra_knockout_league_is_on_limit", false);
        classicOnLimit = getIntent().getBooleanExtra("extra_classic_league_is_on_limit", false);
        getIntent().getIntExtra("MARKET_STATUS", -1);
        // Only a recreated activity has saved state; a fresh launch starts with a null query and
        // null results.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("query");
            lastResults = savedInstanceState.getParcelableArrayList("lastResults");
        }

        // Must come before the lines below, which read presenter.view back as this activity.
        presenter.view = this;

        // The layout's toolbar attributes can't reach the view here (their numbers aren't those aapt gives), so the
        // screen sets its search state and back icon itself.
        toolbar.setType(CustomViewToolbar.Type.SEARCH);
        toolbar.setActionIconLeft(br.com.ralratro.cartolafc.R.drawable.ic_back);
        // Id 0 makes SwitchClickListener call onBackPressed, so the back icon follows the same
        // result and transition logic as the system back key.
        toolbar.setClickLeftListener(new SwitchClickListener(this, 0));
        // Submitted searches reach onSearch and text changes reach onQueryChanged; focus changes
        // reach onFocusChange for tracking.
        toolbar.setSearchListener(this);
        toolbar.setFocusListener(this);
        toolbar.setContentDescriptionDrawableLeft(getString(R.string.back));
        toolbar.applyState();

        // presenter.view is this activity, so these lines wire its own adapter and list, and row
        // taps come back to onItemClick.
        LeagueSearchActivity view = presenter.view;
        view.adapter.clickListener = view;
        view.recyclerView.setLayoutManager(new LinearLayoutManager(view));
        view.recyclerView.setAdapter(view.adapter);

        progressDialog = new ProgressCardHolder(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.register();
        if (restored) {
            String query = this.searchQuery;
            ArrayList<LeagueSearch> results = this.lastResults;
            // Both the saved query and the saved results must be non-empty to redraw the list; a
            // query with a null or empty list shows the empty state instead.
            if (query != null && !query.isEmpty() && results != null && !results.isEmpty()) {
                hideLoadingDialog();
                hideTitleText();
                hideEmptyGroup();
                hideProgressBar();
                hideErrorView();
                recyclerView.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated resume from appending the same results twice.
                adapter.clear();
                adapter.addAll(results);
            } else {
                hideErrorView();
                hideProgressBar();
                hideTitleText();
                emptyGroup.setVisibility(View.VISIBLE);
            }
        }
        // The route is tracked on every resume, including returns from detail screens.
        TrackingEvent.Route route = new TrackingEvent.Route("#!/ligas/busca");
        tracker3.track(route);
    }

    @Override
    public final void onPause() {
        presenter.unregister();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("query", searchQuery);
        // The keys match the ones onCreate reads back.
        outState.putParcelableArrayList("lastResults", lastResults);
    }

    @Override
    public final void onDestroy() {
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // setResult has to run before super.onBackPressed finishes the activity, or the caller
        // would not receive 6463.
        if(needsReload) {
            setResult(6463);
        }

        super.onBackPressed();
        this.overridePendingTransition(2130772051, 2130772054);
    }
    //endregion

    //region listeners
    @Override
    public final void onQueryChanged(@NotNull String s) {
        // Only clearing the field resets to the empty state; other edits keep the current results
        // until a search is submitted.
        if(s.isEmpty()){
            adapter.clear();
            hideErrorView();
            hideProgressBar();
            hideTitleText();
            emptyGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSearch(@NotNull String query) {
        performSearch(query);
    }

    @Override
    public void onClick(View v) {
        // This is the error view's action button, wired in the 10040 branch of handleBaseError; it
        // reruns the last stored query.
        if (v.getId() == R.id.custom_button_layout_action_button) {
            performSearch(searchQuery);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Row state is stored before the view id is checked, so even a tap that opens a detail
        // screen replaces what the retry callbacks will use.
        LeagueSearch item = adapter.items.get(position);
        leagueSlug = item.getSlug();
        messageId = item.getMessageId();
        isKnockout = item.isKnockout();
        isRoundRobin = item.isRoundRobin();
        int id = view.getId();
        if (id == R.id.item_list_league_search_button_action) {
            // With no slug the action button does nothing.
            if (this.leagueSlug != null) {
                if (!isRoundRobin) {
                    int leagueState = item.getState();
                    String leagueSlug = this.leagueSlug;

                    // Proceeds only if the limit flag for the row's own type is false. A classic
                    // row with classicOnLimit true, or a knockout row with knockoutOnLimit true,
                    // falls to the rebind below.
                    if ((!isKnockout && !classicOnLimit) ||
                            (isKnockout && !knockoutOnLimit)) {
                        // State 2020 joins the league and 3030 requests an invite; any other state
                        // sends nothing.
                        if (leagueState == 2020) {
                            presenter.view.displayLoadingDialog();
                            presenter.getLeagueSearchService().participeInLordeTia(leagueSlug, searchQuery);
                        } else if (leagueState == 3030) {
                            presenter.view.displayLoadingDialog();
                            presenter.getLeagueSearchService().requestInviteClassic(leagueSlug, searchQuery);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    int leagueState = item.getState();
                    String leagueSlug = this.leagueSlug;

                    if (!roundRobinOnLimit) {
                        if (leagueState == 2020) {
                            // Round robin calls go straight to the presenter, which shows the
                            // loading dialog itself.
                            presenter.participateRoundRobin(leagueSlug, searchQuery);
                        } else if (leagueState == 3030) {
                            presenter.requestInviteRoundRobin();
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (id == R.id.item_list_league_search_button_accept) {
            // Accept and decline for classic and knockout rows both go through the service with
            // messageId and the current query; round robin rows pass only messageId to the
            // presenter.
            if (!isRoundRobin) {
                presenter.view.displayLoadingDialog();
                presenter.getLeagueSearchService().acceptInviteLordeTia(messageId, searchQuery);
            } else {
                presenter.acceptInviteRoundRobin(messageId);
            }
        } else if (id == R.id.item_list_league_search_button_decline) {
            if (!isRoundRobin) {
                presenter.view.displayLoadingDialog();
                presenter.getLeagueSearchService().declineInviteLordeTia(messageId, searchQuery);
            } else {
                presenter.declineInviteRoundRobin(messageId);
            }
        } else if (id == R.id.item_list_league_search_layout) {
            // Opens the row's detail screen by type; only the knockout screen is started for a
            // result, with request code 3242, which onActivityResult handles.
            if (item.isRoundRobin()) {
                String slug = leagueSlug;
                Intent intent = new Intent(this, RoundRobinLeagueActivity.class);
                intent.putExtra("OPEN_INVITE_EXTRA_KEY", false);
                intent.putExtra("LEAGUE_SLUG_EXTRA_KEY", slug);
                startActivity(intent);
            } else if (!item.isKnockout()){
                Intent i = new Intent(this, LordeTiaActivity.class);
                i.putExtra("EXTRA_SLUG", leagueSlug);
                startActivity(i);
            } else {
                Intent i = new Intent(this, LorveMexActivity.class);
                i.putExtra("EXTRA_SLUG", leagueSlug);
                i.putExtra("STATUS", item.getState());
                i.putExtra("extra_classic_league_market_status", marketStatus);
                i.putExtra("extra_classic_league_myteam", myTeam);
                i.putExtra("extra_classic_league_ispro", isPro);
                // This limit flag is computed fresh from getElravex(), not taken from this
                // screen's own knockoutOnLimit.
                i.putExtra("EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT", getElravex().canCreateLorveMex());
                startActivityForResult(i, 3242);
            }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus sends the search-click event; losing focus sends nothing.
        if(hasFocus) {
            Tracker tracker = tracker3;
            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.SEARCH.getValue();
            builder.action = Action.SEARCH_CLICK.getValue();
            builder.label = Label.LABEL_SEARCH_LEAGUE.getValue();
            tracker.trackAction(builder.build());
        }
    }
    //endregion

    //region League Search methods
    public final void performSearch(String query) {
        // A null query is ignored, for example a retry from the error view before any search was
        // stored.
        if(query == null){
            return;
        }

        // Stored before searching, so retries, saved state and reloads after results use this
        // query.
        searchQuery = query;

        // Hides the list and every other state, so only the progress bar shows while the service
        // searches.
        LeagueSearchActivity view = presenter.view;
        view.hideLoadingDialog();
        view.hideTitleText();
        view.hideErrorView();
        view.hideEmptyGroup();
        view.recyclerView.setVisibility(View.GONE);
        view.showProgressBar();
        presenter.getLeagueSearchService().search(query);
    }

    public final void hideEmptyGroup() {
        emptyGroup.setVisibility(View.GONE);
    }

    public final void hideTitleText() {
        titleText.setVisibility(View.GONE);
    }

    @Override
    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public final void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void displayMarketStatus(MarketStatusTypeResult marketStatus) {
        //do nothing
    }

    @Override
    public final void displayLoadingDialog(){
        progressDialog.show();
    }

    @Override
    public final void hideLoadingDialog(){
        progressDialog.dismiss();
    }

    @Override
    public final void handleBaseError(ApiMessage apiMessage) {
        // Branches on apiMessage.second, and codes other than 10040 through 10044 are ignored.
        // Each dialog branch first hides the progress bar and the loading dialog.
        if(apiMessage.second == 10041) {
            hideProgressBar();
            hideLoadingDialog();

            final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            // Try again replays the join for the stored slug and query.
            genericErrorDialog.setOnClickTryAgain(new AcceptLeagueInviteAction(this));
            genericErrorDialog.show();
        } else if(apiMessage.second == 10042) {
            hideProgressBar();
            hideLoadingDialog();

            final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            // Try again sends the invite request for the stored slug, or the round robin invite
            // request.
            genericErrorDialog.setOnClickTryAgain(new RejectLeagueInviteAction(this));
            genericErrorDialog.show();
        } else if(apiMessage.second == 10043) {
            // 10043 splits by the stored type of the last tapped row: round robin, then knockout,
            // otherwise classic. Each type either offers a retry or shows a prompt chosen by
            // isProTeam.
            hideProgressBar();
            hideLoadingDialog();
            if (isRoundRobin) {
                if (!roundRobinOnLimit) {
                    final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
                    genericErrorDialog.setOnClickTryAgain(new ReloadRoundRobinAction(this));
                    genericErrorDialog.show();
                } else {
                    // Pro teams get an info dialog whose dismissal does nothing; others get a
                    // confirmation dialog whose dismissal opens the landing page for this league
                    // type.
                    if (getElravex().isProTeam()) {
                        InfoDialog infoDialog = new InfoDialog(this);
                        infoDialog.onDismiss = new NoOpSearchAction(this);
                        infoDialog.show();
                    } else {
                        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this);
                        confirmationDialog.onDismiss = new RoundRobinInviteLandingAction(this);
                        confirmationDialog.show();
                    }
                }
            } else if (isKnockout) {
                // The knockout and classic retries both accept the classic invite by messageId
                // through the service.
                if (!getElravex().canCreateLorveMex()) {
                    final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
                    genericErrorDialog.setOnClickTryAgain(new DeleteLordeTiaRetryAction(this));
                    genericErrorDialog.show();
                } else {
                    if (getElravex().isProTeam()) {
                        InfoDialog infoDialog = new InfoDialog(this);
                        infoDialog.onDismiss = new NoOpSearchAction(this);
                        infoDialog.show();
                    } else {
                        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this);
                        confirmationDialog.onDismiss = new KnockoutInviteLandingAction(this);
                        confirmationDialog.show();
                    }
                }
            } else {
                if (!getElravex().canCreateLordeTia()) {
                    final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
                    genericErrorDialog.setOnClickTryAgain(new DeleteLordeTiaAction(this));
                    genericErrorDialog.show();
                } else {
                    if (getElravex().isProTeam()) {
                        InfoDialog infoDialog = new InfoDialog(this);
                        infoDialog.onDismiss = new NoOpSearchAction(this);
                        infoDialog.show();
                    } else {
                        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this);
                        confirmationDialog.onDismiss = new ClassicInviteLandingAction(this);
                        confirmationDialog.show();
                    }
                }
            }
        } else if(apiMessage.second == 10044) {
            hideProgressBar();
            hideLoadingDialog();

            final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            // Try again declines the invite identified by the stored messageId.
            genericErrorDialog.setOnClickTryAgain(new LeaveLeagueAction(this));
            genericErrorDialog.show();
        } else if(apiMessage.second == 10040){
            // Unlike the other codes, 10040 replaces the list with the full-screen error view and
            // wires its button to onClick, which reruns the search.
            errorView.setType(apiMessage.first);
            errorView.binding.actionButton.setOnClickListener(this);
            recyclerView.setVisibility(View.GONE);
            hideTitleText();
            hideEmptyGroup();
            hideProgressBar();
            hideLoadingDialog();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    //endregion


    //region Activity result delegate
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 3242, the knockout detail screen, is handled, and other result codes fall
        // out of the switch unchanged.
        if(requestCode == 3242) {
            switch(resultCode) {
                // 5949 and 7665 both mark the screen for reload and repeat the current search.
                case 5949:
                    // FALL TROUGH
                case 7665:
                    needsReload = true;
                    performSearch(searchQuery);
                    break;
                // 5950 passes 6463 up and closes this screen through the superclass back handling,
                // which skips this class's override and its transition.
                case 5950:
                    setResult(6463);
                    super.onBackPressed();
                    break;
            }
        }
    }
    //endregion
}
