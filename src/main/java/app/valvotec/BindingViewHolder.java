/*
 * RecyclerView view holder that keeps a LabeledLayoutBinding and uses that binding's root view as
 * its item view.
 */
package app.valvotec;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.LabeledLayoutBinding;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LabeledLayoutBinding binding;

    public BindingViewHolder(@NotNull LabeledLayoutBinding binding) {
        // The binding's rootView becomes itemView, so the binding must be inflated before
        // construction.
        super(binding.rootView);
        this.binding = binding;
    }
}
