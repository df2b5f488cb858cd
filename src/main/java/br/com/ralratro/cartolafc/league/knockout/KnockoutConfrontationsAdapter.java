/*
 * Builds the rows of a knockout list. Each created row is given the adapter's item list and flags,
 * inflates its layout into itself and looks up its two confrontation views and its badge. The row
 * count is half the item count because each row shows two keys.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

/**
 * Adapter for knockout confrontations; each row shows two keys.
 */
public final class KnockoutConfrontationsAdapter
        extends ListRecyclerAdapter<KnockoutKeyVO,
                KnockoutConfrontationItemView,
                ItemViewHolder.ItemClickListener> {

    /**
     * Read only when a row is created, so changing it later leaves existing rows as they were.
     */
    public boolean withoutCaptain = false;
    public boolean hideImage;

    @Override
    public final View createItemView(ViewGroup parent) {
        Context context = parent.getContext();
        KnockoutConfrontationItemView itemView = new KnockoutConfrontationItemView(context);
        itemView.keys = items;
        itemView.hideBadge = hideImage;
        itemView.withoutCaptain = withoutCaptain;
        // attachToRoot true puts the layout's children inside itemView, so the findViewById calls
        // below can find them; they must run after this inflation.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.v4_item_list_knockout_confrontation, itemView, true);
        itemView.houseConfrontation = itemView.findViewById(R.id.houseConfrontation);
        itemView.visitingConfrontation = itemView.findViewById(R.id.visitingConfrontation);
        itemView.badgeImage = itemView.findViewById(R.id.badge);
        return itemView;
    }

    @Override
    public final int getItemCount() {
        // Integer division: five items give two rows, and a null list gives zero.
        return items == null ? 0 : items.size() / 2;
    }
}
