package teamselection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AthleteOrangeCardBinding;

/**
 * The row holder of a TeamSelection: an athlete card with its action button. VIEW_TYPE is the
 * adapter's view type for these rows.
 */
public final class TeamSelectionConstants extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    @NonNull
    public final AthleteOrangeCardBinding binding;

    public TeamSelectionConstants(@NonNull AthleteOrangeCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
