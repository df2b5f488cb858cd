/*
 * Keeps one list row's inflated ButtonsLayoutBinding and hands its root view to RecyclerView as
 * the item view, so the adapter can reach the row's views.
 */
package app.participation.status;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonsLayoutBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A recently created league of the market list.
 */
public final class LastCreatedViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ButtonsLayoutBinding binding;

    public LastCreatedViewHolder(@NotNull ButtonsLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
