/*
 * Recycler adapter that lists TeamVO rows as KnockoutTeamView items and hands each bound row the
 * adapter's shared ActivityHolder.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class KnockoutTeamsAdapter extends ListRecyclerAdapter<TeamVO, KnockoutTeamView, ItemViewHolder.ItemClickListener> {
    public ActivityHolder holder;

    @Override
    public final void onBindViewHolder(ItemViewHolder<TeamVO, KnockoutTeamView> itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // This runs after the superclass bind on every bind, so a recycled view always gets the
        // current holder, which is null until assigned.
        itemViewHolder.itemView.host = this.holder;
    }

    @Override
    public final View createItemView(ViewGroup viewGroup) {
        return new KnockoutTeamView(viewGroup.getContext());
    }
}
