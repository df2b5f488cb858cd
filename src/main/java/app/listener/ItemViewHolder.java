/*
 * A RecyclerView holder built from a CardItemBinding; it uses the binding's cardView as the item
 * view and keeps the binding for access to its views.
 */
package app.listener;

import app.databinding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final CardItemBinding binding;

    public ItemViewHolder(@NotNull CardItemBinding binding) {
        super(binding.cardView);
        this.binding = binding;
    }
}
