/*
 * Pairs a friend ArrayList with a MyTeamVO; both package-private fields are set together in the
 * constructor and have no setters, though code in the same package can assign them directly.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.util.ArrayList;

public class UpdateScoredFriendsEvent {

    ArrayList<FriendVO> friendVOArrayList;
    MyTeamVO myTeamVO;

    public UpdateScoredFriendsEvent(ArrayList<FriendVO> friendVOArrayList, MyTeamVO myTeamVO) {
        this.friendVOArrayList = friendVOArrayList;
        this.myTeamVO = myTeamVO;
    }

    public ArrayList<FriendVO> getFriendVOArrayList() {
        return friendVOArrayList;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

}
