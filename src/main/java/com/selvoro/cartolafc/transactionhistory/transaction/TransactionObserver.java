/*
 * Feeds each list that the observed data emits into the recycler view adapter of the owning
 * fragment's binding, then redraws it.
 */
package com.selvoro.cartolafc.transactionhistory.transaction;

import app.binding.FrameListBinding;
import app.viewholders.LineupChangeAdapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TransactionObserver implements Observer<List<?>> {
    public final TransactionFragment fragment;

    public TransactionObserver(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<?> o) {
        List<?> list = o;
        FrameListBinding binding = fragment.binding;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (binding != null && (recyclerView = binding.recyclerView) != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        LineupChangeAdapter lineupAdapter = (LineupChangeAdapter) adapter;
        // Assigns the emitted list itself as the adapter's items, without copying or filtering it.
        lineupAdapter.items = list;
        // Redraws every row, since no per-item change range is computed.
        lineupAdapter.notifyDataSetChanged();
    }
}
