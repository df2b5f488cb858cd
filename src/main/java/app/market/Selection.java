/*
 * Holds a head-to-head item with an optional rank and a selected flag.
 */
package app.market;

import app.team.HeadToHeadDetails;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a selected item.
 */
public final class Selection {
    public final boolean selected;
    @NotNull
    public final HeadToHeadDetails item;
    /**
     * Boxed so that an unranked item can carry null.
     */
    public final Integer rank;

    public Selection(@NotNull HeadToHeadDetails item,  Integer rank, boolean selected) {
        super();
        this.item = item;
        this.rank = rank;
        this.selected = selected;
    }
}
