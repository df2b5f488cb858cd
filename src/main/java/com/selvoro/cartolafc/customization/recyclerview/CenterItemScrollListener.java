/*
 * Each time scrolling settles, works out the list position in the middle of the visible range and
 * keeps the last reported one. That position lives in a public field that ShirtSaveObserver reads
 * as an index into the shirt adapter's items.
 */
package com.selvoro.cartolafc.customization.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CenterItemScrollListener extends RecyclerView.OnScrollListener {
    
    public Integer lastCenterPosition;
    
    @NotNull
    public final Function1<Integer, Unit> onCenterChanged;

    public CenterItemScrollListener(
        @NotNull Function1<? super Integer, Unit> onCenterChanged
    ) {
         super();
         this.onCenterChanged = (Function1<Integer, Unit>) onCenterChanged;
    }

    // When scrolling stops, reports the middle visible position if it differs from the last one reported.
    @Override
    public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            // Precondition: the RecyclerView must use a LinearLayoutManager or a subclass of it,
            // or this cast fails.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int center = (lastVisiblePosition + firstVisiblePosition) / 2;
            // With an even count of visible items the upper of the two middles wins. For example,
            // first 3 and last 6 give 9/2=4, and the odd gap of 3 moves it to 5.
            if ((lastVisiblePosition - firstVisiblePosition) % 2 == 1) {
                int newCenter = center;
                center = newCenter + 1;
            }

            int newCenter = center;
            // lastCenterPosition is null before the first report, so the first settle always fires
            // the callback.
            if (lastCenterPosition == null || newCenter != lastCenterPosition.intValue()) {
                lastCenterPosition = newCenter;
                onCenterChanged.invoke(newCenter);
            }
        }
    }
}
