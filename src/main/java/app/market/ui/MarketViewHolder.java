/*
 * RecyclerView holder whose item view is the binding's cardView root; it keeps the binding so
 * child views are reached without further lookups.
 */
package app.market.ui;

import app.databinding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class MarketViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final CardItemBinding binding;

    public MarketViewHolder(@NotNull CardItemBinding cardItemBinding) {
        super(cardItemBinding.cardView);
        this.binding = cardItemBinding;
    }
}
