/*
 * Event carrying one FriendVO, fixed at construction and readable through its getter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FriendVO;

public class ValidClickCompareFriendsEvent {
    private FriendVO friendVO;

    public ValidClickCompareFriendsEvent(FriendVO friendVO) {
        this.friendVO = friendVO;
    }

    public FriendVO getFriendVO() {
        return friendVO;
    }
}
