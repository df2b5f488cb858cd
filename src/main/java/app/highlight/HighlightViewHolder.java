/*
 * Keeps the orange-button binding on the holder, handing its root to RecyclerView as the item view
 * so binding code reaches the views directly.
 */
package app.highlight;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrangeButtonBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A highlighted league of the market list.
 */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final OrangeButtonBinding binding;

    public HighlightViewHolder(@NotNull OrangeButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
