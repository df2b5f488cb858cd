/*
 * Declares the callbacks the presenter uses to drive the invited-teams screen. These cover toolbar
 * and list setup, empty state, menu items, dialogs and the redirects that end the screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

/**
 * Also extending the adapter's click listener and Morpheus.OnClickListener lets one implementation
 * receive item taps and dialog clicks.
 */
public interface ListInvitedTeamsView extends RecyclerViewClickListener, Morpheus.OnClickListener {

    void setupToolbar();

    void setupRecyclerView();

    void showToolbar(boolean editMode);

    void insertAllItems(InvitationTeamsAdapter invitationTeamsAdapter);

    InvitationTeamsAdapter buildTeamsAdapter(List<TeamVO> teamVOArray);

    void showRecyclerView();

    void changeTitleModal();

    void showToast(String message);

    void updateAllItems(List<TeamVO> teamVOArray);

    void changeTypeFace();

    void hideEmptyState();

    void showMenuItemClose();

    void showMenuItemExclude();

    void showEmptyState();

    void showDialogExcludeTeams();

    /**
     * Gives the presenter the Activity behind this view.
     */
    Activity getActivity();

    void redirectToInvitesFriends(List<TeamVO> teamVOArray);

    void redirectToSettings();

    void hideDialog();

    void showDialogExcludingTeamsLeague();

    void redirectToLeagueDetails(String privateSlug);

    void showUnauthorizedException(String errorMessage);
}
