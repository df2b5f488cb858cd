/*
 * Wraps a concrete ArrayList of friends in a package-private field with no setter; the getter
 * returns that same list object.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FriendVO;

import java.util.ArrayList;

public class UpdateFriendsEvent {

    ArrayList<FriendVO> friendVOArrayList;

    public UpdateFriendsEvent(ArrayList<FriendVO> friendVOArrayList) {
        this.friendVOArrayList = friendVOArrayList;
    }

    public ArrayList<FriendVO> getFriendVOArrayList() {
        return friendVOArrayList;
    }

}
