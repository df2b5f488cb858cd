/*
 * Same content as UpdateFriendsEvent, one friend ArrayList fixed at construction, but the field
 * here is private, so only the getter reaches it.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FriendVO;

import java.util.ArrayList;

public class UpdateFriendsRecoveredEvent {

    private ArrayList<FriendVO> friendVOArrayList;

    public UpdateFriendsRecoveredEvent(ArrayList<FriendVO> friendVOArrayList) {
        this.friendVOArrayList = friendVOArrayList;
    }

    public ArrayList<FriendVO> getFriendVOArrayList() {
        return friendVOArrayList;
    }

}
