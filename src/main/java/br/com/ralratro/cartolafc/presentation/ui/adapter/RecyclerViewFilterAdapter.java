/*
 * Base adapter that maps each row position to one of a fixed set of filter view types and hands
 * view creation and binding to subclass hooks for status, price, club and footer rows.
 * getItemViewType feeds both onCreateViewHolder and onBindViewHolder, so the mapping in
 * handleFilterType decides which abstract hook runs for each row. The row count is simply the size
 * of the list held in items.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewFilterAdapter<VH extends RecyclerView.ViewHolder,I> extends RecyclerView.Adapter<VH> {

    /**
     * The type constants double as row positions: handleFilterType returns positions 0, 1 and 2
     * unchanged, so row 0 is status, row 1 price and row 2 club.
     */
    static final int TYPE_STATUS = 0;
    static final int TYPE_PRICE = 1;
    static final int TYPE_CLUB = 2;
    /**
     * handleFilterType returns this type only for position 2020, because every position other than
     * 0, 1 and 2 comes back unchanged as its own view type.
     */
    static final int TYPE_FOOTER = 2020;
    private List<I> items = new ArrayList<>();

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_STATUS:
                return this.onCreateStatusViewHolder(viewGroup, viewType);
            case TYPE_PRICE:
                return this.onCreatePriceViewHolder(viewGroup, viewType);
            case TYPE_CLUB:
                return this.onCreateClubViewHolder(viewGroup, viewType);
            case TYPE_FOOTER:
                return this.onCreateFooterViewHolder(viewGroup, viewType);

        }
        // Reached for any view type outside the four constants; for example, position 5 yields
        // type 5, which no case matches.
        return null;
    }


    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // The type is recomputed from the position, so binding follows the same mapping as
        // creation, and an unmatched type binds nothing.
        switch (getItemViewType(position)) {
            case TYPE_STATUS:
                onBindStatusViewHolder(viewHolder, position);
                break;
            case TYPE_PRICE:
                onBindPriceViewHolder(viewHolder, position);
                break;
            case TYPE_CLUB:
                onBindClubViewHolder(viewHolder, position);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(viewHolder, position);
                break;

        }
    }

    protected abstract VH onCreateStatusViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract VH onCreatePriceViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract VH onCreateClubViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract VH onCreateFooterViewHolder(ViewGroup viewGroup, int viewType);


    protected abstract void onBindStatusViewHolder(VH holder, int position);

    protected abstract void onBindPriceViewHolder(VH holder, int position);

    protected abstract void onBindClubViewHolder(VH holder, int position);

    protected abstract void onBindFooterViewHolder(VH holder, int position);

    private boolean hasItems() {
        return items.size() > 0;
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        // Stores the caller's list reference, so later changes to that list show up in
        // getItemCount; nothing here notifies the RecyclerView.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Only the items are counted; no extra row is added for the footer.
        int itemCount = items.size();

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return handleFilterType(position);
    }

    /**
     * Example: positions 0, 1 and 2 give types 0, 1 and 2 (status, price, club), while position 7
     * gives 7, which matches none of the create or bind cases.
     */
    private int handleFilterType(int position) {

            switch (position){
                case TYPE_STATUS:
                    return TYPE_STATUS;
                case TYPE_PRICE:
                    return TYPE_PRICE;
                case TYPE_CLUB:
                    return TYPE_CLUB;
                    default:
                        return position;

            }

    }

    public abstract void setListItem(List<I> items);


}
