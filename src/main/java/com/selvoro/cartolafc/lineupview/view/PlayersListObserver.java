/*
 * Passes each emitted list of item view models to the lineup RecyclerView's adapter. When the list
 * contains a minimum-to-value item, it first chooses the adapter's click listener. Nothing happens
 * unless the recycler view currently holds a LineupAdapter.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.lineup.adapter.LineupAdapter;
import app.layout.bindings.LineUpScreenBinding;
import app.viewmodel2.MinimumToValueItemViewModel;

import java.util.List;

public final class PlayersListObserver implements Observer {
    public final LineUpFragment fragment;

    public PlayersListObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        LineUpFragment fragment = this.fragment;
        LineUpScreenBinding binding = fragment.viewBinding;
        Object minimumToValueItem = null;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (binding != null && (recyclerView = binding.recyclerView) != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // The instanceof check turns any other adapter type, or no adapter, into null, which skips
        // the whole update.
        LineupAdapter lineupAdapter = adapter instanceof LineupAdapter ? (LineupAdapter) adapter : null;
        if (lineupAdapter != null) {
            // Only the first MinimumToValueItemViewModel found is used; any later ones are
            // ignored.
            for (Object itemViewModel : list) {
                if (itemViewModel instanceof MinimumToValueItemViewModel) {
                    minimumToValueItem = itemViewModel;
                    break;
                }
            }
            // The listener is only replaced when the list holds a minimum-to-value item
            if (minimumToValueItem != null) {
                View.OnClickListener onClickListener;
                // When showFreeModal is true, the fragment's free listener is chosen; when it is
                // false, the pro listener is chosen.
                if (((MinimumToValueItemViewModel) minimumToValueItem).showFreeModal) {
                    onClickListener = fragment.freeMinimumToValueClickListener.getValue();
                } else {
                    onClickListener = fragment.proMinimumToValueClickListener.getValue();
                }
                lineupAdapter.setOnClickListener(onClickListener);
            }
            // The listener is set before submitList, so it is already in place when the adapter
            // receives the new list.
            lineupAdapter.submitList(list);
        }
    }
}
