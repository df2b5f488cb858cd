/*
 * Adds to an item type definition a step that takes a TeamColorPalette and returns the builder for
 * chaining.
 */
package chat.feed.holders;

import androidx.recyclerview.widget.RecyclerView;

import palette.TeamColorPalette;

public interface ItemInitializer<VH extends RecyclerView.ViewHolder> extends ItemTypeDefinition<VH> {
    ItemInitializer withPalette(TeamColorPalette teamColorPalette);
}
