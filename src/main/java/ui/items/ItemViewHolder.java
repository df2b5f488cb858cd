/*
 * RecyclerView holder that wraps a frame-button view binding, using the binding's root as the item
 * view and keeping the binding for later access to its child views.
 */
package ui.items;

import app.databinding.FrameButtonBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    @NotNull
    public final FrameButtonBinding binding;

    public ItemViewHolder(@NotNull FrameButtonBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
