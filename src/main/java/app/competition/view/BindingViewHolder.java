/*
 * Wraps a TwoTextBinding as a RecyclerView view holder whose item view is the binding's root, and
 * exposes the binding directly to callers.
 */
package app.competition.view;

import app.databinding.TwoTextBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TwoTextBinding binding;

    public BindingViewHolder(@NotNull TwoTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
