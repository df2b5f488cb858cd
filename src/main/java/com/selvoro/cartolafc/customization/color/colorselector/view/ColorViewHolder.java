/*
 * Holds one color item's view binding for a RecyclerView and uses its root view as the item view.
 * It also keeps a mutable selection callback, which ColorSelectorClickListener calls on tap and
 * which may be null.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.ColorItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ColorItemBinding binding;
    public Function1<? super ColorViewModel, Unit> onSelected;

    public ColorViewHolder(@NotNull ColorItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
