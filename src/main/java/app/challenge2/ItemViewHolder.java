/*
 * Holds a TextImageBinding for a RecyclerView row. It passes the binding's root view to ViewHolder
 * and keeps the binding for access to its child views.
 */
package app.challenge2;

import app.databinding.TextImageBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextImageBinding binding;

    public ItemViewHolder(@NotNull TextImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
