/*
 * Holder for empty-state rows that keeps a TwoTextBinding. The binding's titleText becomes the
 * item view, which for these rows is also the inflated root.
 */
package app.viewholders;

import app.binding.TwoTextBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SingleTextHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TwoTextBinding binding;
    public SingleTextHolder(@NotNull TwoTextBinding binding) {
        super(binding.titleText);
        this.binding = binding;
    }
}
