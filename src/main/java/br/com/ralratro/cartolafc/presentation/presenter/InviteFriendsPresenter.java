/*
 * Contract for the invite-friends screen's presenter. It joins the bus bind methods of
 * BusImpl.Bind and the error callbacks of ErrorPresenter with the screen's own operations:
 * attaching the view, loading and searching the friend list, and managing which teams are
 * selected, blocked, invited or followed. Several methods take the current selection list
 * alongside the list being updated.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.HideInviteTeamsContentEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.InviteFriendsView;

import java.util.List;

public interface InviteFriendsPresenter extends BusImpl.Bind, ErrorPresenter {
    void attachView(@NonNull InviteFriendsView inviteFriendsView);

    void recoverFriendList();

    void recoverSelectedItems(final List<TeamVO> selectedItems);

    void onLoadHideInviteTeams(HideInviteTeamsContentEvent event);

    void setSavedFacebookTeams(List<TeamVO> availableItems, List<TeamVO> unavailableItems);

    void searchFriends(String query);

    void clearBlocked(List<TeamVO> selectedInvitedItems);

    /**
     * teamVisibility and teamInviteStatus are passed as plain ints together with the team being
     * checked.
     */
    void checkFriends(TeamVO teamVO, List<TeamVO> selectedInvitedItems, int teamVisibility, int teamInviteStatus);

    void disableAnotherFriends(final List<TeamVO> list);

    void enableAnotherFriends(List<TeamVO> list);

    void updatedListWithInvited(List<TeamVO> list, List<TeamVO> selectedInvitedItems, int follow);

    void updatedListFollowed(List<TeamVO> list, List<TeamVO> selectedInvitedItems, int follow);

    /**
     * Takes the raw search text, while searchFriends takes a String query.
     */
    void validateFieldAndSearch(CharSequence s);
}
