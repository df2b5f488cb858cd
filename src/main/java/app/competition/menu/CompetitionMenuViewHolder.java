package app.competition.menu;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonBarBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A competitions-list menu row: the switch button and the header button.
 */
public final class CompetitionMenuViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ButtonBarBinding binding;

    public CompetitionMenuViewHolder(@NotNull ButtonBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
