/*
 * Pushes each list emitted by a LiveData into the fragment's RecyclerView adapter. It does nothing
 * when the RecyclerView is null or its adapter is not a FriendsAdapter.
 */
package com.selvoro.cartolafc.friends.friends;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.friends2.FriendsAdapter;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final FriendsFragment fragment;

    public ItemsObserver(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        List friendsViewModels = (List) t;
        RecyclerView recyclerView = this.fragment.recyclerView;
        RecyclerView.Adapter friendsAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // The instanceof check turns a missing or different adapter into null, so the cast below
        // never throws.
        if (!(friendsAdapter instanceof FriendsAdapter)) {
            friendsAdapter = null;
        }
        FriendsAdapter adapter = (FriendsAdapter) friendsAdapter;
        if (adapter != null) {
            adapter.submitList(friendsViewModels);
        }
    }
}
