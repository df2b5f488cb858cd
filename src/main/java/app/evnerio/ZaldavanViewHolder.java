/*
 * Holds the ItemBinding of one card and passes its root layout to RecyclerView as the item view.
 */
package app.evnerio;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

import org.jetbrains.annotations.NotNull;

public final class ZaldavanViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemBinding binding;

    public ZaldavanViewHolder(@NotNull ItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

}
