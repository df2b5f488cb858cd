/*
 * RecyclerView holder for a match row. It keeps the generated MatchItemBinding so the adapter can
 * reach its MatchLayout, and the binding's root becomes the holder's item view.
 */
package com.selvoro.cartolafc.matches.matches.view;

import androidx.recyclerview.widget.RecyclerView;

import view.binding.MatchItemBinding;

import org.jetbrains.annotations.NotNull;

public final class MatchViewHolder extends RecyclerView.ViewHolder {

	@NotNull
	public final MatchItemBinding binding;

	public MatchViewHolder(@NotNull MatchItemBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
}
