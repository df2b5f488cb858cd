package app.emptystate;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

import org.jetbrains.annotations.NotNull;

/**
 * The card shown in place of a competition section that has no leagues.
 */
public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemBinding binding;

    public EmptyStateViewHolder(@NotNull ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
