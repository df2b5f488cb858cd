/*
 * A RecyclerView row holder that keeps the header-image binding whose root view becomes the row's
 * itemView.
 */
package actives;

import app.databinding.HeaderImageBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ActiveViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final HeaderImageBinding binding;

    public ActiveViewHolder(@NotNull HeaderImageBinding headerImageBinding) {
        // The binding's root is passed to the superclass, so the holder's itemView and the
        // binding's views belong to one inflated layout.
        super(headerImageBinding.getRoot());
        this.binding = headerImageBinding;
    }
}
