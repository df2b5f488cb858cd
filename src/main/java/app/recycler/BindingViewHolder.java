package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.MelviVoBinding2;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final static int DEFAULT_VIEW_TYPE = 0;

    @NotNull
    public final MelviVoBinding2 binding;

    public BindingViewHolder(@NotNull MelviVoBinding2 binding) {
        // The row's item view is binding.secondaryCard, so that card is what the RecyclerView lays
        // out.
        super(binding.secondaryCard);
        this.binding = binding;
    }
}
