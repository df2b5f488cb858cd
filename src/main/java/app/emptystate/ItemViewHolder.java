/*
 * RecyclerView holder around an ItemBinding. It hands the binding's root view to the base holder
 * and keeps the binding so the item's views can be reached later.
 */
package app.emptystate;

import app.databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemBinding binding;

    public ItemViewHolder(@NotNull ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
