/*
 * Pairs the user's team with another team for a side-by-side comparison. Both references are fixed
 * at construction, because there are no setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;

public class TeamsComparisonVO  implements Serializable {

    /**
     * Java serialization of this holder also needs MyTeamVO to be serializable, or writing it
     * fails.
     */
    private MyTeamVO myTeamVO;
    /**
     * The other team being compared; it is stored exactly as passed and may be null if the caller
     * passes null.
     */
    private MyTeamVO otherteamVO;

    public TeamsComparisonVO(MyTeamVO myTeamVO, MyTeamVO otherteamVO)
    {
        this.myTeamVO = myTeamVO;
        this.otherteamVO  = otherteamVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public MyTeamVO getOtherteamVO() {
        return otherteamVO;
    }
}
