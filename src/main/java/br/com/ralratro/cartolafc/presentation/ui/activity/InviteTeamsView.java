/*
 * Contract the invite presenter uses to drive the invite screen: toolbar, fonts and list setup,
 * progress and empty states, the shown lists, the selection counter, and messages. Team lists
 * reach the view through showFacebookTeams and showResultSearch. The view passes them back to the
 * presenter, which builds or updates the adapter through buildTeamsAdapter and updateAllItems.
 * Because it extends RecyclerViewClickListener, the implementation also receives row clicks, and
 * it gets those clicks by passing itself as the adapter's listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import java.util.List;

public interface InviteTeamsView extends RecyclerViewClickListener {

    /**
     * @category PRESENTATION_LAYER
     */
    public void setupToolbar();

    /**
     * @param invitationTeamsAdapter
     * @category PRESENTATION_LAYER
     */
    public void showAllItems(InvitationTeamsAdapter invitationTeamsAdapter);

    /**
     * @param invitationTeamsAdapter
     * @category PRESENTATION_LAYER
     */
    public void updateAllItems(List<TeamVO> invitationTeamsAdapter);

    /**
     * @category PRESENTATION_LAYER
     */
    public void setupRecyclerView();

    /**
     * Returns the adapter filled with teamsVOs. The implementation also keeps both lists so that
     * later clicks and invites use them.
     */
    InvitationTeamsAdapter buildTeamsAdapter(List<TeamVO> teamsVOs, List<TeamVO> selecteds);

    /**
     * @param message
     * @category PRESENTATION_LAYER
     */
    public void showError(String message);

    /**
     * @category PRESENTATION_LAYER
     */
    public void hideProgress();

    /**
     * @category PRESENTATION_LAYER
     */
    public void showProgress();

    /**
     * @category PRESENTATION_LAYER
     */
    public void showEmptyState();

    /**
     * @category PRESENTATION_LAYER
     */
    public void hideEmptyState();

    /**
     * @param message
     * @category PRESENTATION_LAYER
     */
    public void showErrorSearch(String message);

    void showMessageInvitedTeams(String message);

    void showEmptyInvitationTeamsEvent();

    /**
     * May be delivered after the search text changed; the implementation checks the search mode
     * again before using the list.
     */
    void showResultSearch(List<TeamVO> list);

    void showFacebookTeams(List<TeamVO> list);

    void setTitleToolbar();

    void changeTypeFace();

    void setButtonBackVisibility();

    void showTextViewEmptyInvites();

    void showTextViewTotalInvites();

    /**
     * Sets the counter text and hands over the list that becomes the current selection.
     */
    void setTextViewTotalInvites(String text, List<TeamVO> teams);

    void addTextWatcherSearch();

    void clearSearch();

    void showEmptySearchState();

    void hideRecyclerView();

    /**
     * Gives the presenter the hosting Activity.
     */
    Activity getActivity();

    void showRequiredUpgradeScreen(String message);
}
