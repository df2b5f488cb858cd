/*
 * Couples a list of friends with one scored object, both fixed at construction and returned by
 * reference.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

import java.util.List;

public class FriendsScoredEvent {
    /**
     * Declared as a List, not an ArrayList, despite its name, so any List implementation can be
     * passed.
     */
    private List<FriendVO> friendVOArrayList;
    private ScoredVO scoredVO;

    public FriendsScoredEvent(List<FriendVO> friendVOArrayList, ScoredVO scoredVO) {
        this.friendVOArrayList = friendVOArrayList;
        this.scoredVO = scoredVO;
    }

    public List<FriendVO> getFriendVOArrayList() {
        return friendVOArrayList;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }
}
