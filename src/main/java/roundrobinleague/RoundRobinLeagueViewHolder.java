/*
 * Keeps the row's binding for the adapter to fill; the holder's item view is the binding's root,
 * passed to super before the field is set.
 */
package roundrobinleague;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlayerItemBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A round-robin league row of the competitions list.
 */
public final class RoundRobinLeagueViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final PlayerItemBinding binding;

    public RoundRobinLeagueViewHolder(@NotNull PlayerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
