/*
 * Holds an athlete card binding for a RecyclerView row, using the binding's card view as the row's
 * root, so callers reach the child views through the binding.
 */
package list.click;

import app.ui.binding.AthleteCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    @NotNull
    public final AthleteCardBinding binding;

    public ItemViewHolder(@NotNull AthleteCardBinding athleteCardBinding) {

        super(athleteCardBinding.cardView);
        this.binding = athleteCardBinding;
    }
}
