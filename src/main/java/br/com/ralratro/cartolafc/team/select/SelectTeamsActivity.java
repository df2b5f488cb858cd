/*
 * Shows a searchable list of teams in which the user checks entries, then either sends them as
 * league invitations or stores them locally, depending on the integer type read from the intent.
 * onCreate wires the views, makes the activity the presenter's view and the adapter's click
 * listener, and sets the selection limit. onResume registers the presenter and starts a search or
 * a page load, and onPause unregisters it. Item clicks toggle a team's checked flag and keep
 * selectedTeams in step, then refresh the counter, footer button and disabled rows. Errors arrive
 * through handleBaseError, which records errorCode so the retry button handled in onClick can
 * repeat the matching request.
 */
package br.com.ralratro.cartolafc.team.select;

import app.analytics.Event2;
import bus.EventBusProvider;
import compat.ContextColors;
import app.league.events2.ApiMessage;
import app.league.events2.TeamsLoadFailedEvent;
import app.league.events2.TeamsSavedEvent;
import app.route.Route;
import teamselect.ActionClickListener;
import teamselect.SelectTeamsPresenter;
import teamselect.SelectTeamsView;
import teamselect.TeamItemViewFactory;
import teamselect.TeamsScrollListener;
import allerel.TeamSelectionEventHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.base.emptyview.CustomEmptyView;
import br.com.ralratro.cartolafc.error.CustomErrorView;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvoro.cartolafc.cache.KeyValueCache;
import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class SelectTeamsActivity extends BaseActivity implements SelectTeamsView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the rows the RecyclerView shows; onItemClick and updateDisabledTeams read and change
     * adapter.items directly, so positions must match the displayed list.
     */
    public final TeamItemViewFactory adapter;

    public CustomViewToolbar toolbar;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public ProgressBar progressBar;
    public AppCompatTextView counterView;
    public CustomEmptyView emptyView;
    public CustomErrorView errorView;
    public CustomViewFooterButton footerButton;

    public int emptyTextColor;
    public int filledTextColor;
    public String searchText;
    public int errorCode;

    public boolean isPro;
    public boolean isLeagueKnockout;
    public boolean isLeagueRoundRobin;
    public String slug;
    /**
     * Fallback list shown by onQueryChanged when the query is cleared and nothing is selected;
     * null is treated like empty.
     */
    public ArrayList<TeamVO> savedTeams;
    /**
     * Newest selections are inserted at index 0. getSelectedTeams filters this list by checked
     * flag, so code that needs the effective selection should go through that method.
     */
    public ArrayList<TeamVO> selectedTeams;
    /**
     * Selection limit, set in onCreate from integer resources chosen by isPro; it is enforced only
     * for type 2343 in updateDisabledTeams.
     */
    public int maxTeams;
    public final SelectTeamsPresenter presenter;
    /**
     * Read from the intent with -1 when absent; it is compared with 1298 and 2343 throughout to
     * pick the footer label, the footer action, the counter and the tracking.
     */
    public int type;

    /**
     * The adapter, presenter and selection list are created here, before onCreate, so onCreate can
     * link them and selectedTeams is never null afterwards.
     */
    public SelectTeamsActivity() {
        adapter = new TeamItemViewFactory();

        presenter = new SelectTeamsPresenter();

        selectedTeams = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_select_teams);

        this.emptyTextColor = ContextColors.getColor(this, R.color.gray_03_100);
        this.filledTextColor = ContextColors.getColor(this, R.color.primary);

        toolbar = findViewById(R.id.activity_select_teams_custom_view_toolbar);
        recyclerView = findViewById(R.id.activity_select_teams_recycler_view);
        scrollView = findViewById(R.id.activity_select_teams_nested_scroll);
        progressBar = findViewById(R.id.activity_select_teams_progress);
        counterView = findViewById(R.id.activity_select_teams_text_view_total_teams);
        emptyView = findViewById(R.id.activity_select_teams_custom_empty_view);
        errorView = findViewById(R.id.activity_select_teams_custom_error_view);
        footerButton = findViewById(R.id.activity_select_teams_custom_view_footer_button);

        // The extras are read before the toolbar and footer setup because maxTeams and the footer
        // label depend on isPro and type.
        slug = getIntent().getStringExtra("EXTRA_SLUG");
        isPro = getIntent().getBooleanExtra("extra_is_pro", false);
        isLeagueKnockout = getIntent().getBooleanExtra("extra_is_league_knockout", false);
        isLeagueRoundRobin = getIntent().getBooleanExtra("extra_is_league_round_robin", false);
        type = getIntent().getIntExtra("extra_type", -1);

        // Set before the casts below, which read the activity back through presenter.view.
        presenter.view = this;

        adapter.clickListener = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new TeamsScrollListener(this));

        SelectTeamsActivity toolbarView = (SelectTeamsActivity) presenter.view;
        // The layout's toolbar attributes can't reach the view here (their numbers aren't those aapt gives), so the
        // screen sets its search state and back icon itself.
        toolbarView.toolbar.setType(CustomViewToolbar.Type.SEARCH);
        toolbarView.toolbar.setActionIconLeft(br.com.ralratro.cartolafc.R.drawable.ic_back);
        toolbarView.toolbar.setClickLeftListener(new ActionClickListener(toolbarView, 0));
        toolbarView.toolbar.setSearchListener(toolbarView);
        toolbarView.toolbar.setFocusListener(toolbarView);
        toolbarView.toolbar.applyState();

        SelectTeamsActivity maxTeamsView = (SelectTeamsActivity) presenter.view;
        // Depends on isPro, so it must stay after the extras are read.
        maxTeamsView.maxTeams = maxTeamsView.isPro
                ? maxTeamsView.getResources().getInteger(R.integer.number_twenty)
                : maxTeamsView.getResources().getInteger(R.integer.number_ten);

        SelectTeamsActivity footerView = (SelectTeamsActivity) presenter.view;
        footerView.footerButton.setListener(footerView);
        // Type 1298 shows the invite label, every other type the save label; bindButton applies
        // the listener and label set just before.
        footerView.footerButton.setLabel(footerView.getString(footerView.type == 1298 ? R.string.invite : R.string.save));
        footerView.footerButton.bindButton();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Paired with unregister in onPause, so the presenter gets bus events only while the
        // screen is in the foreground.
        presenter.register();

        // A search is repeated only for more than two characters: with "ab" the full page is
        // reloaded instead. The return also skips the page tracking below.
        if (searchText != null && searchText.length() > 2) {
            presenter.searchTeamsInLeague(type, isLeagueRoundRobin, slug, searchText, getSelectedTeams());
            return;
        }
        presenter.loadTeamsPage(type, slug, isLeagueRoundRobin);

        // Page views are tracked only for types 1298 and 2343, and only on the page-load path.
        if (type == 1298) {
            if (isLeagueKnockout) {
                getTracking().trackEvent(new Route.Page("#!/classica/gerenciar/convidar-a-galera"));
            } else if (isLeagueRoundRobin) {
                getTracking().trackEvent(new Route.Page("#!/pontos-corridos/gerenciar/convidar-a-galera"));
            } else {
                getTracking().trackEvent(new Route.Page("#!/classica/gerenciar/convidar-a-galera"));
            }
        } else if (type == 2343) {
            getTracking().trackEvent(new Route.Page("#!/comparacao-de-times/escolher-times"));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        presenter.unregister();
    }

    @Override
    public final void onDestroy() {
        // The adapter is detached before super.onDestroy so the RecyclerView releases it.
        recyclerView.setAdapter(null);

        super.onDestroy();
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.talme_ro_action_button) {
            // For invitations, round-robin leagues are sent by team ids and others by slugs; both
            // get the whole selectedTeams list, not the checked-only copy.
            if (type == 1298) {
                if (isLeagueRoundRobin) {
                    presenter.inviteTeamsByIds(slug, selectedTeams);
                } else {
                    presenter.inviteTeamsBySlugs(slug, selectedTeams);
                }
            } else {
                // Only checked teams are written, and null entries are skipped. On success
                // TeamsSavedEvent is posted; if JSON serialization fails, TeamsLoadFailedEvent
                // is posted instead.
                ArrayList<TeamVO> teams = getSelectedTeams();
                ((SelectTeamsActivity) presenter.view).showLoadingDialog();
                // The presenter's eventRegistry supplies both the cache written below and the bus
                // that reports the outcome; the result reaches listeners only through that bus.
                TeamSelectionEventHandler repository = presenter.eventRegistry;
                EventBusProvider busProvider = repository.eventBus;
                try {
                    KeyValueCache storage = repository.localCache;
                    ObjectMapper mapper = new ObjectMapper();
                    // Each TeamVO is wrapped in MyTeamVO, and that list is what is serialized; an
                    // empty selection stores an empty JSON array.
                    ArrayList<MyTeamVO> myTeams = new ArrayList<>();
                    for (TeamVO team : teams) {
                        if (team != null) {
                            myTeams.add(new MyTeamVO(team));
                        }
                    }
                    String json = mapper.writeValueAsString(myTeams);
                    // The JSON replaces whatever was stored under the "friends" key.
                    storage.put("friends", json);
                    busProvider.bus.post(new TeamsSavedEvent());
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                    busProvider.bus.post(new TeamsLoadFailedEvent());
                }
            }
        } else if (id == R.id.errorview_button_action) {
            // Retry depends on the last code recorded by handleBaseError: 10131 reloads the page,
            // 10132 repeats the search only when searchText is non-empty, and any other code does
            // nothing.
            if (errorCode == 10131) {
                presenter.loadTeamsPage(type, slug, isLeagueRoundRobin);
            } else if (errorCode == 10132) {
                if (searchText != null && !searchText.isEmpty()) {
                    presenter.searchTeamsInLeague(type, isLeagueRoundRobin, slug, searchText, selectedTeams);
                }
            }
        }
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void handleBaseError(ApiMessage event) {
        // event.second is kept in errorCode for the retry path in onClick, while event.first is
        // passed to the error view for display.
        int elravexErrorCode = event.second;
        errorCode = elravexErrorCode;
        // Codes 10131 and 10132 both show the inline error view with its action button wired to
        // this activity's onClick; any code other than these three only updates errorCode.
        if (elravexErrorCode == 10131) {
            errorView.actionButton.setOnClickListener(this);
            errorView.errorCode = event.first;
            errorView.updateErrorState();

            hideProgress();

            scrollView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
        } else if (elravexErrorCode == 10132) {
            errorView.actionButton.setOnClickListener(this);
            errorView.errorCode = event.first;
            errorView.updateErrorState();

            hideProgress();

            scrollView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
        } else if (elravexErrorCode == 10133) {
            hideProgress();
            dismissLoadingDialogDeprecated();

            GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            genericErrorDialog.setOnClickTryAgain(new Function0() {
                @Override
                public final Object invoke() {
                    if (isLeagueRoundRobin){
                        presenter.inviteTeamsByIds(slug, selectedTeams);
                    } else {
                        presenter.inviteTeamsBySlugs(slug, selectedTeams);
                    }

                    // The raw Function0 interface requires an Object to be returned.
                    return null;
                }
            });
            genericErrorDialog.show();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // The two ints are passed to overridePendingTransition as raw animation resource ids.
        overridePendingTransition(2130772051, 2130772054);
    }

    @Override
    public final void onItemClick(int position, View view) {
        TeamVO team = adapter.items.get(position);
        // The flag is flipped and the row redrawn first; the rest of the method reads the new
        // state.
        team.setChecked(!team.isChecked());
        adapter.notifyItemChanged(position);

        // A match is by team id, not by object, so a team already selected from another result
        // list is re-checked instead of added twice. Otherwise it goes to the front: selecting A
        // then B gives [B, A].
        if (team.isChecked()) {
            boolean found = false;
            if (!selectedTeams.isEmpty()) {
                for (TeamVO addedTeam : selectedTeams) {
                    if (addedTeam.getTeamId() == team.getTeamId()) {
                        addedTeam.setChecked(true);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                selectedTeams.add(0, team);
            }
        } else {
            if (!selectedTeams.isEmpty()) {
                // The break is needed: removing during the for-each and then continuing would
                // throw ConcurrentModificationException.
                for (TeamVO team2 : selectedTeams) {
                    if (team2.getTeamId() == team.getTeamId()) {
                        selectedTeams.remove(team2);
                        break;
                    }
                }
            }
        }
        // Run after selectedTeams is updated, since all three read the current selection.
        updateCounter();
        updateFooterButton();
        updateDisabledTeams();
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onSearch(@NotNull String text) {
        // Stored so onResume and the error retry can repeat this search; only checked teams are
        // passed.
        searchText = text;
        presenter.searchTeamsInLeague(type, isLeagueRoundRobin, slug, text, getSelectedTeams());
    }

    @Override
    public final void onQueryChanged(@NotNull String text) {
        // Only an empty query acts here; non-empty text waits for onSearch. Priority is the
        // current selection, then savedTeams, then the empty state.
        if (text.isEmpty()) {
            searchText = text;
            if (selectedTeams != null && !selectedTeams.isEmpty()) {
                hideContent();
                hideErrorView();
                hideProgress();
                hideEmptyView();
                recyclerView.setVisibility(View.VISIBLE);

                updateCounter();
                adapter.clear();
                adapter.addAll(selectedTeams);
            } else if (savedTeams != null && !savedTeams.isEmpty()) {
                hideContent();
                hideErrorView();
                hideProgress();
                hideEmptyView();
                recyclerView.setVisibility(View.VISIBLE);

                updateCounter();
                adapter.clear();
                adapter.addAll(savedTeams);
            } else {
                hideErrorView();
                hideProgress();

                // In the empty state the footer and counter are hidden and the list cleared,
                // leaving the empty view inside the scroll view visible.
                footerButton.animateOut();
                counterView.setVisibility(View.GONE);

                scrollView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);

                adapter.clear();
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        // Tracked only when the field gains focus and the type is 2343.
        if (b && type == 2343) {
            Tracker tracker = getTracking();
            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.SEARCH.getValue();
            builder.action = Action.SEARCH_CLICK.getValue();
            builder.label = Label.FRIENDS.getValue();
            tracker.trackAction(builder.build());
        }
    }

    public final void onSearchOpened() {
        throw null;
    }

    public final void onSearchClosed() {
        throw null;
    }

    public final void updateCounter() {
        // For type 2343 the counter is hidden. Otherwise zero uses its own string, and three
        // selected teams use the plural form with quantity 3 and 3 as the format argument; the
        // color switches from the empty to the filled color.
        if (type == 2343) {
            counterView.setVisibility(View.GONE);
        } else {
            counterView.setVisibility(View.VISIBLE);
            counterView.setText(
                    selectedTeams.size() == 0 ? getString(R.string.activity_invite_teams_text_view_total_teams_zero)
                            : getResources().getQuantityString(R.plurals.activity_invite_teams_text_view_total_teams, selectedTeams.size(), selectedTeams.size())
            );
            counterView.setTextColor(selectedTeams.isEmpty() ? emptyTextColor : filledTextColor);
        }
    }

    public final void updateFooterButton() {
        // Only type 1298 with no checked team hides the footer; every other case shows it.
        if (type == 1298 && getSelectedTeams().isEmpty()) {
            footerButton.animateOut();
        } else {
            footerButton.animateIn();
        }
    }

    // Disables the unchecked teams once the selection limit is reached
    public final void updateDisabledTeams() {
        // The limit applies only to type 2343, and the checks are equalities, so the rows change
        // only when the count reaches exactly maxTeams or maxTeams - 1.
        if (type == 2343) {
            int selectedCount = getSelectedTeams().size();
            if (selectedCount == maxTeams) {
                String message = getString(R.string.activity_invite_teams_max_to_follow, maxTeams);
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();

                for (TeamVO team : adapter.items) {
                    if (!team.isChecked()) {
                        team.setDisabled(true);
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (selectedCount == maxTeams - 1) {
                for (TeamVO team : adapter.items) {
                    team.setDisabled(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @NonNull
    public final ArrayList<TeamVO> getSelectedTeams() {
        // Returns a new list holding only checked entries, so callers can change it without
        // touching selectedTeams.
        final ArrayList<TeamVO> teams = new ArrayList<>();
        for (final TeamVO team : selectedTeams) {
            if (team.isChecked()) {
                teams.add(team);
            }
        }
        return teams;
    }

    public final void hideContent() {
        // Hides only the nested scroll view; callers set the RecyclerView's visibility separately.
        scrollView.setVisibility(View.GONE);
    }
}
