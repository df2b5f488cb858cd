/*
 * View holder for an ImageButtonsBinding row that looks up its LinearLayout child once, at
 * construction, so binding code can reuse it without repeating the lookup.
 */
package app.competition.view;

import app.databinding.ImageButtonsBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ImageButtonsBinding binding;
    @NotNull
    public final LinearLayout container;

    public ContainerViewHolder(@NotNull ImageButtonsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The cast assumes the view with this id is a LinearLayout, and any other view type throws
        // ClassCastException here.
        this.container = (LinearLayout)this.itemView.findViewById(R.id.downgrade_league_divider);
    }
}
