/*
 * Pushes each emitted athlete list into the starter market's recycler view, creating and wiring
 * the adapter the first time, and switches two empty states around the list. Which empty view
 * appears depends on the favorite filter. An empty list with the filter on shows the favorite
 * empty state, and an empty list with the filter off shows the general empty view. Every view
 * comes from one of the activity's lazy holders, and any view that resolves to null is skipped.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.favorite.filter.view.FavoriteFilterLayout;

import java.util.List;

import app.market.adapter.MultiTypeAdapter;
import kotlin.Lazy;

public final class AthletesListObserver implements Observer<List> {
    public final StarterMarketActivity activity;

    public AthletesListObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(List list) {
        StarterMarketActivity starterMarketActivity = this.activity;
        RecyclerView rvAthletes = starterMarketActivity.rvAthletes.getValue();
        RecyclerView.Adapter adapter = null;
        RecyclerView.Adapter adapter2 = rvAthletes != null ? rvAthletes.getAdapter() : null;
        Lazy lazy = starterMarketActivity.rvAthletes;
        // The adapter is built only when the recycler has none. Listeners are therefore attached
        // once, and later emissions reuse the same adapter.
        if (adapter2 == null) {
            RecyclerView rvAthletes2 = (RecyclerView) lazy.getValue();
            if (rvAthletes2 != null) {
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                // Each listener is read from one of the activity's lazy providers, so creating the
                // adapter also resolves all six of them.
                multiTypeAdapter.contentListener = starterMarketActivity.athleteClickListener.getValue();
                multiTypeAdapter.sellListener = starterMarketActivity.buyClickListener.getValue();
                multiTypeAdapter.buyListener = starterMarketActivity.sellClickListener.getValue();
                multiTypeAdapter.pointsToValueListener = starterMarketActivity.pointsToValueTouchPointClickListener.getValue();
                multiTypeAdapter.itemListener = starterMarketActivity.favoriteClickListener.getValue();
                multiTypeAdapter.favoriteListener = starterMarketActivity.favoriteTouchpointClickListener.getValue();
                rvAthletes2.setAdapter(multiTypeAdapter);
            }
        }
        ConstraintLayout constraintLayout = starterMarketActivity.favoriteEmptyState.getValue();
        if (constraintLayout != null) {
            FavoriteFilterLayout filterLayout = starterMarketActivity.getFavoriteFilterLayout();
            boolean showFavoriteEmptyState = false;
            // For example, with the filter enabled and an empty list, the favorite empty state
            // shows. If the filter layout is missing, that state stays hidden whatever the list
            // holds.
            if (filterLayout != null && filterLayout.getFilterEnabled() && list.isEmpty()) {
                showFavoriteEmptyState = true;
            }
            constraintLayout.setVisibility(showFavoriteEmptyState ? 0 : 8);
        }
        View view = starterMarketActivity.emptyView.getValue();
        if (view != null) {
            FavoriteFilterLayout filterLayout2 = starterMarketActivity.getFavoriteFilterLayout();
            boolean showEmptyView = false;
            // This check mirrors the one above with the filter flag negated. The two conditions
            // exclude each other, so at most one empty view is visible.
            if (filterLayout2 != null && !filterLayout2.getFilterEnabled() && list.isEmpty()) {
                showEmptyView = true;
            }
            view.setVisibility(showEmptyView ? 0 : 8);
        }
        // The adapter is read back from the view instead of being kept from the branch above, so
        // one path covers both a freshly set adapter and an existing one before the list is
        // submitted.
        RecyclerView rvAthletes3 = (RecyclerView) lazy.getValue();
        if (rvAthletes3 != null) {
            adapter = rvAthletes3.getAdapter();
        }
        ((MultiTypeAdapter) adapter).submitList(list);
    }
}
