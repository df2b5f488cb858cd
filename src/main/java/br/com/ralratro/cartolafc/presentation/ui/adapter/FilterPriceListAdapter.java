/*
 * Shows price filter items as FilterPriceViewHolder rows. Each row is built with the adapter's
 * click listener and bound to the item at its position.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterPriceViewHolder;

/**
 * @file FilterPriceListAdapter
 */
public class FilterPriceListAdapter extends RecyclerViewListAdapter<RecyclerView.ViewHolder, FilterItemVO, RecyclerViewClickListener> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FilterPriceViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_filter_price, parent, false),
                getClickListener());
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for a negative position or an empty list. Unlike the club list,
        // recycled holders here get no cleanup.
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            FilterPriceViewHolder priceViewHolder = (FilterPriceViewHolder) holder;
            priceViewHolder.bind(getItems().get(position));
        }
    }
}
