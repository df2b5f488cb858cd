/*
 * RecyclerView holder that keeps the LabelBinding2 so adapters can reach its views, using the
 * binding's root as the item view.
 */
package ui.listener;

import app.databinding.LabelBinding2;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final LabelBinding2 binding;

    public BindingViewHolder(@NotNull LabelBinding2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
