/*
 * Lets the user pick teams, either to invite them (type INVITE_TEAM) or to follow them (type
 * FOLLOW_FRIENDS), with SelectTeamsPresenter making the requests and calling back through
 * SelectTeamsView. The presenter is registered on resume and unregistered on pause, and each
 * resume either repeats the last search or reloads the Facebook teams. Lists come back through
 * storageFacebookTeamList, storageDefaultTeamList and insertAllItems. Row clicks toggle a team's
 * checked flag and add or remove it in defaultTeamList, which getSelectedList filters. The footer
 * button submits, and each request error is routed by its origin to an inline error view or a
 * retry dialog.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.SelectTeamsPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SelectTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamsActivity extends BaseActivity implements SelectTeamsView {

    /**
     * Values of type. They choose the footer label, the screen name sent, whether the total count
     * is shown and whether the follow limit applies.
     */
    public static final int FOLLOW_FRIENDS = 2343;
    public static final int INVITE_TEAM = 1298;

    public static final String EXTRA_SEARCH_TEAM_TYPE = "extra_type";
    public static final String EXTRA_IS_LEAGUE_KNOCKOUT = "extra_is_league_knockout";

    /**
     * Tag of the invite error dialog; onClickDialog retries the invite only when the clicked view
     * carries this tag.
     */
    public static final int INVITE_TEAMS_LIST_TAG = 7686;

    /**
     * Result that closeActivity sets before going back.
     */
    public static final int RESULT_CODE_SELECT_TEAMS = 9872;

    int type;

    /**
     * Passed to every presenter call that loads, searches or invites.
     */
    String slug;

    /**
     * Decides the follow limit in setupMaxQuantityFollowed.
     */
    boolean isPro;

    Integer teamOwnerId;

    boolean editMode;

    SelectTeamsPresenter selectTeamsPresenter;

    SelectTeamsAdapter adapter;

    /**
     * Text colors of the total count: colorLoblolly when defaultTeamList is empty, colorPrimary
     * otherwise.
     */
    int colorPrimary;

    int colorLoblolly;

    NestedScrollView nestedScrollView;

    RecyclerView recyclerView;

    AppCompatTextView textViewTotalTeams;

    CustomErrorView customErrorView;

    CustomEmptyView customEmptyView;

    ProgressBar progressBar;

    CustomViewFooterButton customViewFooterButton;

    CustomViewToolbar customViewToolbar;

    /**
     * Starts empty so getSelectedList, manageTotalTeams and the add and remove helpers can iterate
     * before the presenter stores a list. Selections are added to and removed from this list.
     */
    ArrayList<TeamVO> defaultTeamList = new ArrayList<>();
    ArrayList<TeamVO> teamList;
    /**
     * Fallback list shown when the search is cleared and defaultTeamList is empty.
     */
    ArrayList<TeamVO> facebookTeamList;
    /**
     * Origin of the last request error, kept so the retry button in onClick repeats the same
     * request.
     */
    int origin;

    boolean isLeagueKnockout;

    /**
     * Last submitted search. It is set to the empty text when the field is emptied, so onResume
     * stops repeating it.
     */
    String currentQuery;

    public @interface Type {}

    /**
     * Set by setupMaxQuantityFollowed; manageMaxFollowed compares the checked count with it.
     */
    int maxQuantityFollowed;

    void afterViews() {
        // Hands this activity to the presenter as the view it reports back to.
        this.selectTeamsPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.selectTeamsPresenter.register();
        // A query longer than two characters is searched again with the current checked teams. For
        // example, "abc" is re-searched, while "ab" falls through to reloading the Facebook teams.
        // The return keeps both loads from running.
        if (this.currentQuery != null && this.currentQuery.length() > 2) {
            this.selectTeamsPresenter.search(slug, type, currentQuery, getSelectedList());
            return;
        }

        this.selectTeamsPresenter.recoverFacebookTeams(this.slug, this.type);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with register in onResume, so the presenter is registered only while the screen is
        // in the foreground.
        this.selectTeamsPresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter before the activity is torn down, so the list no longer holds it.
        this.recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out transition after the back navigation; closeActivity also leaves
        // through here.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setupToolbar() {
        customViewToolbar.setClickLeftListener(view -> onBackPressed());
        customViewToolbar.setSearchListener(this);
        customViewToolbar.setFocusListener(this);
        customViewToolbar.applyState();
    }

    @Override
    public void setupMaxQuantityFollowed() {
        // Pro users get the number_twenty integer resource as their limit, others get number_ten.
        maxQuantityFollowed = this.isPro ? getResources().getInteger(R.integer.number_twenty) : getResources().getInteger(R.integer.number_ten);
    }

    @Override
    public void setupCustomFooterButton() {
        customViewFooterButton.setListener(this);
        // Invite mode labels the button invite, and every other type labels it save.
        customViewFooterButton.setLabel(getString(type == INVITE_TEAM ? R.string.invite : R.string.save));
        customViewFooterButton.bindButton();
    }

    @Override
    public void setupRecyclerView() {
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Ignored while the list is empty. Scrolling down (dy > 0) hides the footer.
                // Scrolling up re-evaluates it, so in invite mode with nothing checked it stays
                // hidden. A dy of 0 changes nothing.
                if (!adapter.isEmpty()) {
                    if (dy > 0) {
                        customViewFooterButton.animateOut();
                    } else if (dy < 0) {
                        manageCustomViewFooterButton();
                    }
                }
            }
        });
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
    public void hideContentData() {
        // Do nothing
    }

    @Override
    public void showContentData() {
        // Do nothing
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // Do nothing
    }

    @Override
    public void setupSwipeRefreshLayout() {
        // Do nothing
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void showNestedScrollView() {
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNestedScrollView() {
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void storageFacebookTeamList(List<TeamVO> teamVOList) {
        // Kept only for onQueryChanged to show when the search is cleared. The cast requires the
        // presenter to pass an ArrayList; otherwise it throws ClassCastException.
        this.facebookTeamList = (ArrayList<TeamVO>) teamVOList;
    }

    @Override
    public void storageDefaultTeamList(List<TeamVO> teamVOList) {
        // Replaces the list that selections are tracked in; the same ArrayList cast applies.
        this.defaultTeamList = (ArrayList<TeamVO>) teamVOList;
    }

    @Override
    public void insertAllItems(List<TeamVO> teamList) {
        // Replaces the adapter contents. manageMaxFollowed then reapplies the disabled flags in
        // case the checked teams in defaultTeamList already reach the limit.
        this.teamList = (ArrayList<TeamVO>) teamList;
        adapter.clear();
        adapter.addAll(teamList);
        manageMaxFollowed();
    }

    @Override
    public void closeActivity(int successMessage) {
        // Resolves the string resource and continues in the text overload.
        closeActivity(getString(successMessage));
    }

    @Override
    public void closeActivity(String s) {
        // Shows the message, sets RESULT_CODE_SELECT_TEAMS for the caller and leaves through
        // onBackPressed, so the slide-out transition plays.
        showMessage(s);
        setResult(RESULT_CODE_SELECT_TEAMS);
        onBackPressed();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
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
    public void showErrorView() {
        customErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        customErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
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
    public void hideTotalTeams() {
        textViewTotalTeams.setVisibility(View.GONE);
    }

    @Override
    protected void requestError(BaseErrorEvent error) {
        // Stored before branching so the retry button knows which request to repeat. Origins other
        // than the three below change nothing else.
        origin = error.getOrigin();

        // Recovering teams
        if (origin == BaseErrorEvent.TEAMS_SELECTION_FACEBOOK) {
            // Binds the retry click to this activity and shows the error type, then swaps the
            // progress for the error view.
            customErrorView.click(this).type(error.getErrorType()).build();
            hideProgress();
            showNestedScrollView();
            showErrorView();

        // Searching teams
        } else if (origin == BaseErrorEvent.TEAMS_SELECTION_SEARCH) {
            customErrorView.click(this).type(error.getErrorType()).build();
            hideProgress();
            showNestedScrollView();
            showErrorView();

        // Inviting teams
        } else if (origin == BaseErrorEvent.TEAMS_SELECTION_INVITE) {
            // Invite failures show a dialog tagged INVITE_TEAMS_LIST_TAG instead of the inline
            // view, and onClickDialog retries from it.
            hideProgress();
            hideLoadingDialog();
            this.morpheusDialog.showErrorDialog(this, INVITE_TEAMS_LIST_TAG);
        }
    }

    @Override
    public void onSearch(String query) {
        // Kept so a resume, the retry button or a too-many-requests retry can repeat the search.
        this.currentQuery = query;
        this.selectTeamsPresenter.search(this.slug, this.type, query, getSelectedList());
    }

    @Override
    public void onQueryChanged(String query) {
        // Only an emptied field is handled here; non-empty text waits for onSearch. The saved
        // selection in defaultTeamList is shown first, else the Facebook teams, else the empty
        // state with the footer and count hidden.
        if (query.isEmpty()) {
            this.currentQuery = query;
            if (defaultTeamList != null && !defaultTeamList.isEmpty()) {
                hideNestedScrollView();
                hideErrorView();
                hideProgress();
                hideEmptyState();
                showRecyclerView();
                manageTotalTeams();
                adapter.clear();
                adapter.addAll(defaultTeamList);

            } else if (facebookTeamList != null && !facebookTeamList.isEmpty()) {
                hideNestedScrollView();
                hideErrorView();
                hideProgress();
                hideEmptyState();
                showRecyclerView();
                manageTotalTeams();
                adapter.clear();
                adapter.addAll(facebookTeamList);

            } else {
                hideErrorView();
                hideProgress();
                hideCustomViewFooterButton();
                hideTotalTeams();
                showNestedScrollView();
                showEmptyState();
                adapter.clear();
            }

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Tracks only when the field gains focus in follow mode.
        if (b && type == FOLLOW_FRIENDS) {
            trackingEvent("busca", "clique no campo de busca", "amigos");
        }
    }

    @Override
    public void manageTotalTeams() {
        // Follow mode never shows the count. Otherwise it shows the size of defaultTeamList, using
        // the zero string and colorLoblolly when the list is empty; with 3 teams it uses the
        // plural text in colorPrimary.
        if (type == SelectTeamsActivity.FOLLOW_FRIENDS) {
            hideTotalTeams();

        } else {
            textViewTotalTeams.setVisibility(View.VISIBLE);
            textViewTotalTeams.setText(TextUtils.pluralsWithZero(this, R.string.activity_invite_teams_text_view_total_teams_zero, R.plurals.activity_invite_teams_text_view_total_teams, defaultTeamList.size()));
            textViewTotalTeams.setTextColor(defaultTeamList.isEmpty() ? colorLoblolly : colorPrimary);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The retry button repeats the request of the last error origin. A search retry also needs
        // a non-empty query.
        if (id == R.id.custom_view_error_button_retry) {
            if (this.origin == BaseErrorEvent.TEAMS_SELECTION_FACEBOOK) {
                this.selectTeamsPresenter.recoverFacebookTeams(this.slug, this.type);

            } else if (this.origin == BaseErrorEvent.TEAMS_SELECTION_SEARCH) {
                if (this.currentQuery != null && !this.currentQuery.isEmpty()) {
                    this.selectTeamsPresenter.search(this.slug, this.type, this.currentQuery, this.defaultTeamList);
                }
            }

        } else if (id == com.facebook.R.id.button) {
            if (type == INVITE_TEAM) {
                this.selectTeamsPresenter.inviteTeams(slug, defaultTeamList);

            } else {
                this.selectTeamsPresenter.followFriends(getSelectedList());
            }
        }
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is hidden on any click. The cast expects the tag to be an Integer.
        morpheusDialog.hideCancelableDialog();
        if (view.getTag() != null && (int) view.getTag() == INVITE_TEAMS_LIST_TAG) {
            selectTeamsPresenter.inviteTeams(slug, defaultTeamList);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        TeamVO teamVO = adapter.get(position);
        // Toggles the row first. manageSelectedTeamList then syncs defaultTeamList before the
        // count, footer and limit checks, all of which read that list.
        teamVO.setChecked(!teamVO.isChecked());

        adapter.notifyItemChanged(position);
        manageSelectedTeamList(teamVO);
        manageTotalTeams();
        manageCustomViewFooterButton();
        manageMaxFollowed();
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        super.onClickTooManyRequests(errorType, origin);
        // Branches on origin, not errorType. The cases match the origins used in requestError.
        switch (origin) {
            case BaseErrorEvent.TEAMS_SELECTION_INVITE:
                selectTeamsPresenter.inviteTeams(slug, defaultTeamList);
                break;

            case BaseErrorEvent.TEAMS_SELECTION_SEARCH:
                if (currentQuery != null && !currentQuery.isEmpty()) {
                    selectTeamsPresenter.search(slug, type, currentQuery, defaultTeamList);
                }
                break;

            case BaseErrorEvent.TEAMS_SELECTION_FACEBOOK:
                selectTeamsPresenter.recoverFacebookTeams(slug, type);
                break;
        }
    }

    @Override
    public void manageCustomViewFooterButton() {
        // Invite mode hides the button when no team is checked; other types always show it.
        if (this.type == INVITE_TEAM && isAllItemListUnchecked()) {
            customViewFooterButton.animateOut();
        } else {
            customViewFooterButton.animateIn();
        }
    }

    @Override
    public void hideCustomViewFooterButton() {
        customViewFooterButton.animateOut();
    }

    @Override
    public void sendScreen() {
        // The screen name depends on type and, for invites, on whether the league is a knockout.
        // Other types send nothing.
        switch (type) {
            case INVITE_TEAM:
                if (isLeagueKnockout) {
                    tracking.sendScreen("#!/mata-mata/gerenciar/convidar-a-galera");

                } else {
                    tracking.sendScreen("#!/classica/gerenciar/convidar-a-galera");
                }
                break;

            case FOLLOW_FRIENDS:
                tracking.sendScreen("#!/comparacao-de-times/escolher-times");
                break;
        }
    }

    private void manageMaxFollowed() {
        // Applies in follow mode only. Reaching the limit disables the unchecked rows, and
        // dropping to one below it re-enables all rows. With a limit of 10, checking the tenth
        // team blocks the rest, and unchecking one frees them again. Other counts leave the flags
        // as they are.
        if (type == FOLLOW_FRIENDS) {
            int size = getSelectedList().size();

            if (size == maxQuantityFollowed) {
                // Bloqueia para cliques
                showMessage(getString(R.string.activity_invite_teams_max_to_follow, maxQuantityFollowed));
                disableNotSelected();

            } else if (size == maxQuantityFollowed - 1) {
                // Libera novamente os cliques
                enableAll();
            }
        }
    }

    private void disableNotSelected() {
        // Marks unchecked rows disabled and redraws the whole list, since any row may change.
        for (TeamVO teamVO : adapter.getList()) {
            if (!teamVO.isChecked()) teamVO.setDisabled(true);
        }

        adapter.notifyDataSetChanged();
    }

    private void enableAll() {
        // Clears the disabled flag on every row, then redraws them all.
        for (TeamVO teamVO : adapter.getList()) {
            teamVO.setDisabled(false);
        }

        adapter.notifyDataSetChanged();
    }

    private void manageSelectedTeamList(TeamVO teamVO) {
        // Runs after the toggle, so the new checked state decides between adding and removing.
        if (!teamVO.isChecked()) {
            removeSelectedTeam(teamVO);

        } else {
            addSelectedTeam(teamVO);
        }
    }

    private boolean isAllItemListUnchecked() {
        return getSelectedList().isEmpty();
    }

    private List<TeamVO> getSelectedList() {
        // Builds a new list on each call from the checked entries of defaultTeamList. Rows that
        // exist only in the adapter are not counted.
        List<TeamVO> selectedList = new ArrayList<>();
        for (TeamVO teamVO : defaultTeamList) {
            if (teamVO.isChecked()) selectedList.add(teamVO);
        }

        return selectedList;
    }

    private void removeSelectedTeam(TeamVO teamVO) {
        // Matches by team id, since the clicked row may be a different object from the stored one,
        // and removes only the first match. An id that is not stored changes nothing.
        if (!defaultTeamList.isEmpty()) {
            TeamVO selectedTeamVO = null;

            for (TeamVO item : defaultTeamList) {
                if (item.getTeamId() == teamVO.getTeamId()) {
                    selectedTeamVO = item;
                    break;
                }
            }

            if (selectedTeamVO != null) defaultTeamList.remove(selectedTeamVO);
        }
    }

    private void addSelectedTeam(TeamVO teamVO) {
        // An entry with the same id is marked checked instead of being added twice. Otherwise the
        // team goes to the front, so the newest pick is listed first.
        boolean isExist = false;
        if (!defaultTeamList.isEmpty()) {
            for (TeamVO item : defaultTeamList) {
                if (item.getTeamId() == teamVO.getTeamId()) {
                    item.setChecked(true);
                    isExist = true;
                    break;
                }
            }
        }

        if (!isExist)
            defaultTeamList.add(0, teamVO);
    }
}
