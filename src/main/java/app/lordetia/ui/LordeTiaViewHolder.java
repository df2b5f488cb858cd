/*
 * RecyclerView holder whose item view is the binding's root; it keeps the ExpandedItemBinding so
 * bound code reaches child views directly.
 */
package app.lordetia.ui;

import app.databinding.ExpandedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class LordeTiaViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ExpandedItemBinding binding;

    public LordeTiaViewHolder(@NotNull ExpandedItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
