/*
 * Keeps the row's binding so the adapter can reach its image views; the row's item view is the
 * binding's root view.
 */
package app.crest;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.ui.binding4.DualIconBinding;

public final class CrestViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final DualIconBinding binding;

    public CrestViewHolder(@NotNull DualIconBinding dualIconBinding) {
        super(dualIconBinding.rootView);
        this.binding = dualIconBinding;
    }
}
