package challenge2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextImageBinding;

import org.jetbrains.annotations.NotNull;

/**
 * The feed's empty-state card: an icon and a message.
 */
public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextImageBinding binding;

    public EmptyStateViewHolder(@NotNull TextImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
