/*
 * Lets DiffUtil compare lineup items by asking the old item, through isSameItem for identity and
 * through hasSameContents for content.
 */
package elravex.lineup.cards;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<LineupItem> {

    @Override
    public boolean areItemsTheSame(LineupItem oldItem, LineupItem newItem) {
        return oldItem.isSameItem(newItem);
    }

    @Override
    public boolean areContentsTheSame(LineupItem oldItem, LineupItem newItem) {
        return oldItem.hasSameContents(newItem);
    }
}
