/*
 * Builds the market filter screen from FilterVO sections. The base adapter calls separate create
 * and bind hooks for status, price, club and footer rows, and each hook here inflates its own
 * layout and casts to the matching section holder. Every holder receives the one
 * RecyclerViewClickListener held by this adapter, and club-related holders are cleaned up when
 * recycled.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterClubSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterClubsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterFooterViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterPriceSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.FilterStatusSectionViewHolder;

import java.util.List;

/**
 * @file FilterListAdapter
 */
public class FilterListAdapter extends RecyclerViewFilterAdapter<RecyclerView.ViewHolder, FilterVO> {

    /**
     * Passed into each holder at creation, so it must be set through setRecyclerViewClickListener
     * before rows are created. Holders built earlier keep the reference they were given, which is
     * null if none was set yet.
     */
    private RecyclerViewClickListener recyclerViewClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateStatusViewHolder(ViewGroup parent, int viewType) {
        return new FilterStatusSectionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_filter_status_section, parent, false),
                recyclerViewClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreatePriceViewHolder(ViewGroup parent, int viewType) {
        return new FilterPriceSectionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_filter_item_price, parent, false),
                recyclerViewClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateClubViewHolder(ViewGroup parent, int viewType) {
        return new FilterClubSectionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_filter_clubs_section, parent, false),
                recyclerViewClickListener);
    }

    /**
     * Nothing is bound for a negative position or an empty list; otherwise the item at the
     * position goes to the status section. The price and club hooks use the same guard.
     */
    @Override
    public void onBindStatusViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            FilterStatusSectionViewHolder statusViewHolder = (FilterStatusSectionViewHolder) holder;
            statusViewHolder.bind(getItems().get(position));
        }
    }

    @Override
    protected void onBindPriceViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            FilterPriceSectionViewHolder priceViewHolder = (FilterPriceSectionViewHolder) holder;
            priceViewHolder.bind(getItems().get(position));
        }
    }

    /**
     * The club section holder gets the whole FilterVO at this position.
     */
    @Override
    protected void onBindClubViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            FilterClubSectionViewHolder clubViewHolder = (FilterClubSectionViewHolder) holder;
            clubViewHolder.bind(getItems().get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FilterFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer_market_filter, parent, false), recyclerViewClickListener);
    }

    /**
     * The footer needs no data; it only uses the click listener it got at creation.
     */
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void setListItem(List<FilterVO> items) {
        setItems(items);
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    /**
     * super runs first, and then only club row and club section holders are cleaned up. Status,
     * price and footer holders are left as they are.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FilterClubsViewHolder) {
            ((FilterClubsViewHolder) holder).cleanUp();
        } else if (holder instanceof FilterClubSectionViewHolder) {
            ((FilterClubSectionViewHolder) holder).cleanUp();
        }
    }

}
