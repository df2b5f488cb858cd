/*
 * RecyclerView row holder that keeps an IconTextBinding and fills it from a HeaderViewModel: the
 * name goes to the subtitle, and the two flags switch the title and icon between VISIBLE (0) and
 * GONE (8).
 */
package alnonia;

import app.databinding.IconTextBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ActiveViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public final IconTextBinding binding;

	public ActiveViewHolder(@NotNull IconTextBinding binding) {
		super(binding.root);
		this.binding = binding;
	}

	public final void bind(com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView target, @NotNull HeaderViewModel viewModel) {
		IconTextBinding iconTextBinding = this.binding;
		iconTextBinding.subtitleView.setText(viewModel.getName());
		iconTextBinding.titleView.setVisibility(viewModel.getShowNewsLabel() ? 0 : 8);
		View iconView = iconTextBinding.iconView;
		iconView.setVisibility(viewModel.getShowIcon() ? 0 : 8);
		// A fresh listener is set on every bind, so a recycled row never keeps the previous
		// target.
		iconView.setOnClickListener(new ActivesClickListener(target, viewModel));
	}
}
