/*
 * Holds a ButtonsLayoutBinding for a RecyclerView row and uses the binding's root view as the item
 * view.
 */
package app.participation.status;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonsLayoutBinding;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * A view-type constant of 0 that other classes read.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    @NotNull
    public final ButtonsLayoutBinding binding;

    public BindingViewHolder(@NotNull ButtonsLayoutBinding buttonsLayoutBinding) {
        super(buttonsLayoutBinding.rootView);
        this.binding = buttonsLayoutBinding;
    }
}
