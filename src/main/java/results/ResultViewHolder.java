/*
 * Row holder for the results list: it keeps the inflated card binding so the adapter can fill its
 * views, and uses the card root as the item view.
 */
package results;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding2;

import org.jetbrains.annotations.NotNull;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final CardItemBinding2 binding;

    public ResultViewHolder(@NotNull CardItemBinding2 cardItemBinding) {
        super(cardItemBinding.cardRoot);
        this.binding = cardItemBinding;
    }

}
