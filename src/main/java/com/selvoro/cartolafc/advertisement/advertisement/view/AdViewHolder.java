package com.selvoro.cartolafc.advertisement.advertisement.view;

import androidx.recyclerview.widget.RecyclerView;

import app.advertisement2.AdvertisementBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps [AdvertisementBinding] instances to be used into Views, mainly into Lists
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AdvertisementBinding binding;

    public AdViewHolder(@NotNull AdvertisementBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles together with this
        // holder.
        super(binding.root);
        this.binding = binding;
    }
}
