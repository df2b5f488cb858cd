/*
 * Holds an item's id, display text and flags. Only chosen is mutable; it starts false and callers
 * set it after construction.
 */
package app.market;

import org.jetbrains.annotations.NotNull;

public final class ItemSummary {
    @NotNull
    public final String name;
    @NotNull
    public final String slug;
    public final String nickName;
    @NotNull
    public final String label;
    public final boolean active;
    public boolean chosen;
    public final boolean enabled;
    public final int id;
  public ItemSummary( int id, @NotNull String name, @NotNull String slug,  String nickName, @NotNull String label,  boolean active,  boolean enabled) {
        super();
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.nickName = nickName;
        this.label = label;
        this.active = active;
        this.chosen = false;
        this.enabled = enabled;
    }

}
