/*
 * Holds the DualIconCardBinding for one shirt option row; the binding's root becomes the item
 * view, and the adapter reaches both icons through binding.
 */
package app.shirt.preview;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.DualIconCardBinding;

import org.jetbrains.annotations.NotNull;

public final class ShirtPreviewViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final DualIconCardBinding binding;

    public ShirtPreviewViewHolder(@NotNull DualIconCardBinding dualIconCardBinding) {
        // The root view must be passed to the ViewHolder constructor, since RecyclerView lays out
        // and recycles that view.
        super(dualIconCardBinding.getRoot());
        this.binding = dualIconCardBinding;
    }
}
