/*
 * Holds one RecyclerView row for a match result and keeps the row's binding, so the adapter can
 * reach the image view without looking it up again.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import view.binding.FrameImageBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final FrameImageBinding binding;

    public ResultViewHolder(@NotNull final FrameImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
