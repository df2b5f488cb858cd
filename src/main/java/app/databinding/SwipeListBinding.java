/*
 * Holds a ConstraintLayout root with a content-loading progress bar, a SwipeRefreshLayout and a
 * RecyclerView. A caller builds it with views it has already found, and getRoot returns the
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BindingRoot;

public final class SwipeListBinding implements BindingRoot {
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the four views as given, with no checks that recyclerView sits inside swipeRefresh or
     * that all of them live under rootView.
     */
    public SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar progressBar,
                            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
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
