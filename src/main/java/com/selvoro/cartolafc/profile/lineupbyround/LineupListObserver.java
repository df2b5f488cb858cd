/*
 * LiveData observer for the lineup-by-round fragment: each emitted list is submitted to the
 * recycler's LineupAdapter and also drives the empty-state container. The fragment's binding is
 * read on every change and may be null, and in that case each step is skipped.
 */
package com.selvoro.cartolafc.profile.lineupbyround;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.league.databinding.ContainerBinding;
import app.league.databinding.ListScreenBinding;
import app.lineup.adapter.LineupAdapter;

public final class LineupListObserver implements Observer {
    public final LineupByRoundFragment fragment;

    public LineupListObserver(LineupByRoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        View view;
        List<?> list = (List) obj;
        LineupByRoundFragment lineupByRoundFragment = this.fragment;
        ListScreenBinding listScreenBinding = lineupByRoundFragment.binding;
        ListAdapter listAdapter = null;
        RecyclerView recyclerView;
        // Null when the binding or the recycler is missing; an adapter that is not a LineupAdapter
        // is also skipped by the check below.
        RecyclerView.Adapter adapter = (listScreenBinding != null && (recyclerView = listScreenBinding.recycler) != null) ? recyclerView.getAdapter() : null;
        if (adapter instanceof LineupAdapter) {
            listAdapter = (LineupAdapter) adapter;
        }
        if (listAdapter != null) {
            listAdapter.submitList(list);
        }
        // The binding is read again, so a null binding here leaves the empty state untouched even
        // though the list was already submitted.
        ListScreenBinding listScreenBinding2 = lineupByRoundFragment.binding;
        ContainerBinding emptyState;
        // Returns early if the binding, containerEmpty or its container view is null; otherwise 0
        // is View.VISIBLE and 8 is View.GONE.
        if (listScreenBinding2 == null || (emptyState = listScreenBinding2.containerEmpty) == null || (view = emptyState.container) == null) {
            return;
        }
        // The empty state is shown only when there is nothing to list
        view.setVisibility(list.isEmpty() ? 0 : 8);
    }
}
