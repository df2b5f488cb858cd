/*
 * Pairs a LeagueVO with an int type so one list can hold different row kinds. REACTIVE_ITEM and
 * LEAGUE_ITEM are the type values defined here.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;

import java.io.Serializable;

public class ChildLeagueVO implements Serializable {

    public static final int REACTIVE_ITEM = 1110;
    public static final int LEAGUE_ITEM = 1111;

    private int type;
    private LeagueVO leagueVO;

    public ChildLeagueVO(LeagueVO leagueVO, int type) {
        this.leagueVO = leagueVO;
        this.type = type;
    }

    /**
     * Reads a single int from the Parcel into type and nothing else.
     */
    protected ChildLeagueVO(Parcel in) {
        type = in.readInt();
    }

    public LeagueVO getLeagueVO() {
        return leagueVO;
    }

    public int getType() {
        return type;
    }

    /**
     * type can be changed after construction, unlike leagueVO, which only the main constructor
     * sets.
     */
    public void setType(int type) {
        this.type = type;
    }
}
