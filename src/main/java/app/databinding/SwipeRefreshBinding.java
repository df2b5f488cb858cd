package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.layouts.TwoFrameLayoutsBinding;
import binding.BindingRoot;

/**
 * Holds a ConstraintLayout root, a nested binding and three child views, fixed at construction.
 */
public final class SwipeRefreshBinding implements BindingRoot {
    /**
     * A nested binding with its own root; reach its views through it.
     */
    @NonNull
    public final TwoFrameLayoutsBinding adLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The root comes first, then children in field order.
     */
    public SwipeRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull TwoFrameLayoutsBinding adLayout,
                             @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
