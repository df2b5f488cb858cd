/*
 * Wraps one inflated card binding as a list row, and keeps the binding so the adapter can reach
 * the card's views on later binds.
 */
package touchpointexpress;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;

import org.jetbrains.annotations.NotNull;

/**
 * The express touch point card of a list.
 */
public final class TouchPointViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final CardItemBinding binding;

    public TouchPointViewHolder(@NotNull CardItemBinding binding) {
        // The binding's root becomes the row's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
