/*
 * Holds a screen whose root is a SwipeRefreshLayout, with an empty-state pair of ViewStubs, a
 * progress bar, a second SwipeRefreshLayout reference and a RecyclerView. getRoot returns
 * swipeRefresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BindingRoot;

public final class SwipeRefreshListBinding implements BindingRoot {
    @NonNull
    public final ViewStubsBinding emptyState;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Separate from swipeRefresh: getRoot uses swipeRefresh, and this field is whatever view the
     * caller passed fourth.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The root comes first and refreshLayout fourth; both have the same type, so mixing them up
     * still compiles.
     */
    public SwipeRefreshListBinding(@NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewStubsBinding emptyState,
                                 @NonNull ContentLoadingProgressBar progressBar,
                                 @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.swipeRefresh = swipeRefresh;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.swipeRefresh;
    }
}
