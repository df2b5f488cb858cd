/*
 * Holds the inflated three-icon binding for one selector cell, plus the padding captured at
 * creation that the adapter applies to the first icon on every bind.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.TripleIconBinding;

import org.jetbrains.annotations.NotNull;

public final class SvgSelectorViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TripleIconBinding binding;
    public final float itemPadding;

    public SvgSelectorViewHolder(@NotNull TripleIconBinding binding, float itemPadding) {
        super(binding.rootView);
        this.binding = binding;
        this.itemPadding = itemPadding;
    }
}
