package teamselection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AthleteOrangeCardBinding;

import org.jetbrains.annotations.NotNull;

/**
 * The row of an athlete that can be picked as a substitute.
 */
public final class TeamSelectionConstants extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    @NotNull
    public final AthleteOrangeCardBinding binding;

    public TeamSelectionConstants(@NotNull AthleteOrangeCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
