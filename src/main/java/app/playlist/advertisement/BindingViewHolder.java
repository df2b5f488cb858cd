/*
 * Keeps an inflated AdvertisementBinding for a RecyclerView row, with the binding's root view
 * serving as the item view.
 */
package app.playlist.advertisement;

import androidx.recyclerview.widget.RecyclerView;

import app.advertisement2.AdvertisementBinding;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final AdvertisementBinding binding;

    public BindingViewHolder(@NotNull AdvertisementBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
