/*
 * Holder for transaction rows. It keeps the InfoRowBinding so binding can reach the title, value
 * and footer texts, and its item view is the binding's root view.
 */
package app.viewholders;

import app.binding.InfoRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class RichTextHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final InfoRowBinding binding;
    public RichTextHolder(@NotNull InfoRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
