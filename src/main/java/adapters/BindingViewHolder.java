/*
 * Holds one generated card binding for a RecyclerView row, passing the binding's cardRoot to the
 * base holder as the row view so an adapter reaches the child views through binding.
 */
package adapters;

import app.databinding.CardItemBinding2;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final CardItemBinding2 binding;
    public static final int TYPE_ITEM = 0;

    public BindingViewHolder(@NotNull CardItemBinding2 cardItemBinding) {
        super(cardItemBinding.cardRoot);
        this.binding = cardItemBinding;
    }
}
