/*
 * Declares the operations a friend-invitation service exposes over lists of TeamVO, including
 * paged friend checks, list updates by index, disk-held friend management and text search. Because
 * it extends BusImpl.Bind, every implementation must also meet that interface's contract.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public interface InviteFriendsService extends BusImpl.Bind {

    void disableAnotherFriends(List<TeamVO> friendsList);

    void enableAnotherFriends(List<TeamVO> friendsList);

    void setSavedFacebookTeams(List<TeamVO> facebookTeams, List<TeamVO> savedFacebookTeams);

    void addFacebookFriendsList(List<TeamVO> listFromFacebook);

    void checkFriends(TeamVO teamVO, List<TeamVO> friendsList, int previousTotal, int pageNumber);

    void checkAndSaveTactics(List<TeamVO> friendsList);

    void clearBlocked(List<TeamVO> friendsList);

    void updatedListFollowed(List<TeamVO> friendsList, List<TeamVO> followedList, int index);

    void manageFriendsFromDisk();

    void validateFieldAndSearch(CharSequence text);
}
