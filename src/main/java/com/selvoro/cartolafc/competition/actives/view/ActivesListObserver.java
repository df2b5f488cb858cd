/*
 * Passes each list emitted by an observed LiveData to the adapter that the fragment provides
 * lazily.
 */
package com.selvoro.cartolafc.competition.actives.view;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ActivesListObserver implements Observer {
    public final CompetitionActivesFragment fragment;

    public ActivesListObserver(CompetitionActivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List s = (List)obj;
        // The list is handed over uncast and unchecked, so a null emission reaches submitList as
        // null.
        fragment.getAdapterLazy().getValue().submitList(s);
    }
}
