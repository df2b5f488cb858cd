package app.substitute;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.ActionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ActionItemBinding binding;

    public ProfileItemViewHolder(@NotNull ActionItemBinding binding) {
        // binding.rootView becomes the item view that the RecyclerView lays out and recycles.
        super(binding.rootView);
        this.binding = binding;
    }
}
