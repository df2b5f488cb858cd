/*
 * Wraps a TextItemBinding as a RecyclerView view holder, using the binding's root layout as the
 * item view and keeping the binding for access to its views.
 */
package com.selvoro.cartolafc.whatsapp.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import viewbinding.TextItemBinding;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
  @NotNull public final TextItemBinding binding;

  public StickerViewHolder(@NotNull TextItemBinding binding) {
    super(binding.rootLayout);
    this.binding = binding;
  }
}
