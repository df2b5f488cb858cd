/*
 * Contract for list rows: identity through isSameItem, and equality of the shown content through
 * hasSameContents.
 */
package elravex.lineup.cards;

import org.jetbrains.annotations.NotNull;

public interface LineupItem {

    public abstract boolean isSameItem(@NotNull LineupItem other);

    public abstract boolean hasSameContents(@NotNull LineupItem other);
}
