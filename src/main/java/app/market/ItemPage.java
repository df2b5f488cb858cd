/*
 * Holds one page of head-to-head details together with the overall total count.
 */
package app.market;

import app.team.HeadToHeadDetails;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A page of items with the total count.
 */
public final class ItemPage {
    public final int total;
    @NotNull
    public final List<HeadToHeadDetails> items;
    public ItemPage(List list,  int total) {
        this.items = list;
        this.total = total;
    }

    /**
     * Always throws NullPointerException, so pages are built with the two-argument constructor.
     */
    public ItemPage() {
        throw null;
    }
}
