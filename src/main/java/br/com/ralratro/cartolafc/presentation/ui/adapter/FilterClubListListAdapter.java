/*
 * Shows club filter items as FilterClubsViewHolder rows. Each row is created with the adapter's
 * click listener, bound to the item at its position and cleaned up when recycled.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterClubsViewHolder;

/**
 * @file FilterClubListListAdapter
 */
public class FilterClubListListAdapter extends RecyclerViewListAdapter<RecyclerView.ViewHolder, FilterItemVO, RecyclerViewClickListener> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FilterClubsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_filter_club, parent, false),
                getClickListener());
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty or the position is negative.
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            FilterClubsViewHolder clubsViewHolder = (FilterClubsViewHolder) holder;
            clubsViewHolder.bind(getItems().get(position));
        }
    }

    /**
     * The only holder onCreateItemViewHolder makes is FilterClubsViewHolder, which the cast below
     * relies on.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((FilterClubsViewHolder)holder).cleanUp();
    }
}
