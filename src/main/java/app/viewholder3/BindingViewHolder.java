/*
 * Recycler view holder that keeps a HeaderBinding and uses its root view as the item view.
 */
package app.viewholder3;

import app.databinding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final HeaderBinding binding;

    public BindingViewHolder(@NotNull final HeaderBinding binder) {
        super(binder.root);
        binding = binder;
    }
}
