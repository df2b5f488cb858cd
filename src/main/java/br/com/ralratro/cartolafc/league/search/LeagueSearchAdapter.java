/*
 * RecyclerView adapter for league search results, built on ListRecyclerAdapter with
 * LeagueItemViewHolder rows. Before each bind it passes isOnLimit to the row view. Its list-style
 * lookups take any Object: a non-null value of another type gets a not-found answer, while null
 * passes through to the base class.
 */
package br.com.ralratro.cartolafc.league.search;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.LeagueSearch;

import org.jetbrains.annotations.NotNull;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class LeagueSearchAdapter extends ListRecyclerAdapter<LeagueSearch, LeagueItemViewHolder, ItemViewHolder.ItemClickListener> {

    /**
     * Pushed into each row on bind, so a change reaches visible rows only when they are bound
     * again, for example after notifyDataSetChanged.
     */
    public boolean isOnLimit;

    @Override
    public final boolean contains(Object object) {
        // A non-null object of another type returns false without reaching the base class; null
        // passes the check, and casting null to LeagueSearch succeeds.
        if (object != null && !(object instanceof LeagueSearch)) {
            return false;
        }
        return super.contains((LeagueSearch) object);
    }

    @Override
    public final void onBindViewHolder(@NotNull ItemViewHolder<LeagueSearch, LeagueItemViewHolder> holder, int position) {
        // Set before the base bind so the row already knows the limit state when it is filled.
        holder.itemView.setRoundRobinIsOnLimit(isOnLimit);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public final View createItemView(ViewGroup parent) {
        return new LeagueItemViewHolder(parent.getContext());
    }

    @Override
    public final int indexOf(Object object) {
        if (object != null && !(object instanceof LeagueSearch)) {
            // -1 is the not-found value, as in List.indexOf.
            return -1;
        }
        return super.indexOf((LeagueSearch) object);
    }

    @Override
    public final boolean remove(Object object) {
        if (object != null && !(object instanceof LeagueSearch)) {
            return false;
        }
        return super.remove((LeagueSearch) object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object != null && !(object instanceof LeagueSearch)) {
            return -1;
        }
        return super.lastIndexOf((LeagueSearch) object);
    }
}
