/*
 * A vertical or horizontal RecyclerView layout manager whose smooth scrolls go through
 * PositionSmoothScroller, so their speed comes from that scroller's per-pixel rate.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(
            final RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built on each call, and the state argument is not used; only the
        // target position decides where it stops.
        final RecyclerView.SmoothScroller smoothScroller =
                new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    /**
     * Both constructors only forward to LinearLayoutManager; this four-argument form is the one
     * used when the manager is set through XML attributes.
     */
    public CustomLinearLayoutManager(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
