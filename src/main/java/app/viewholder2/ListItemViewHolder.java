/*
 * Wraps an ItemCardBinding as a RecyclerView view holder. It hands the binding's root to
 * ViewHolder and keeps the binding to reach the card's views.
 */
package app.viewholder2;

import app.databinding2.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;

    @NotNull
    public final ItemCardBinding binding;

    public ListItemViewHolder(@NotNull ItemCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
