/*
 * Keeps the two-text row's binding on the holder, its root given to RecyclerView, so binding code
 * reaches both texts without looking them up.
 */
package app.competition.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoTextBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A row of two texts.
 */
public final class TwoTextViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TwoTextBinding binding;

    public TwoTextViewHolder(@NotNull TwoTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
