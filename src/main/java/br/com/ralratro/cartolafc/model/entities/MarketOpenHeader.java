/*
 * Holds the data for the header shown while the market is open: the last points total, a list of
 * tactics and the state of two buttons. The first two are set after construction, and the button
 * states are fixed by the constructor.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.support.annotation.IntDef;

import java.util.List;

public class MarketOpenHeader {

    /**
     * Values allowed for statusButtonMountTeam. The no-arg constructor leaves it at 0, which
     * equals MOUNT_TEAM_ENABLED.
     */
    public static final int MOUNT_TEAM_ENABLED = 0;
    public static final int MOUNT_TEAM_DISABLED = 1;
    public static final int TEAM_MOUNTED = 2;

    private double lastPoints;
    private List<TacticVO> tacticVOList;

    private boolean statusButtonSellAll;
    private int statusButtonMountTeam;

    public MarketOpenHeader() {
    }

    /**
     * The annotation lets lint flag any int passed here other than the three mode constants.
     */
    public MarketOpenHeader(final boolean statusButtonSellAll, final @MountTeamMode int statusButtonMountTeam) {
        this.statusButtonSellAll = statusButtonSellAll;
        this.statusButtonMountTeam = statusButtonMountTeam;
    }

    public List<TacticVO> getTacticVOList() {
        return tacticVOList;
    }

    public void setTacticVOList(List<TacticVO> tacticVOList) {
        this.tacticVOList = tacticVOList;
    }

    public double getLastPoints() {
        return lastPoints;
    }

    public void setLastPoints(double lastPoints) {
        this.lastPoints = lastPoints;
    }

    @IntDef({MOUNT_TEAM_ENABLED, MOUNT_TEAM_DISABLED, TEAM_MOUNTED})
    public @interface MountTeamMode {

    }
}
