/*
 * Operations for the invite-friends screen: building and showing the team list adapter, searching
 * with empty and error states, updating selections, progress indicators, toolbar and closing.
 * Extending RecyclerViewClickListener lets the implementing screen receive row clicks itself.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InviteFriendsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import java.util.List;

public interface InviteFriendsView
        extends RecyclerViewClickListener {
    void setupTypeface();

    void setupRecyclerView(InviteFriendsAdapter inviteFriendsAdapter);

    void addTextWatcherSearch();

    void clearSearch();

    /**
     * Receives the full team list and, separately, the list of the user's friends' teams.
     */
    InviteFriendsAdapter buildInviteFriendsAdapter(List<TeamVO> teamVOList, List<TeamVO> yourFriendsTeamList);

    void disableAnotherFriends();

    void clearItemBlocked();

    void updateSelectedItems(List<TeamVO> itemsSelected);

    void showEmptySearchState();

    void showResultSearch(List<TeamVO> teamVOList);

    void setupQuantityFriends();

    void updateToggle();

    void showRequiredUpgradeScreen(String errorMessage);

    void showFacebookTeams(List<TeamVO> teamVOList);

    void showProgressBar();

    void showProgressMessage();

    void hideEmptyState();

    void hideRecyclerView();

    void hideProgressBar();

    void hideProgressMessage();

    void showAllItems(InviteFriendsAdapter inviteFriendsAdapter);

    void finishWithCustomAnimation();

    void setButtonBackVisibility();

    void showError(String errorMessage);

    void showToast(int resMessage);

    void startAnimationButton();

    void setTitleToolbar();

    void hideInviteDescription();

    Activity getActivity();

    /**
     * Search failures have their own method, separate from showError for other failures.
     */
    void showErrorSearch(String errorMessage);
}
