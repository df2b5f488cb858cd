/*
 * Binds a ConstraintLayout screen with an ad area, a progress bar, a SwipeRefreshLayout and a
 * RecyclerView. inflate builds the layout, optionally attaches it, then finds each child by id.
 * The ad area is wrapped in a nested TwoFrameLayoutsBinding. getRoot returns the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.layouts.TwoFrameLayoutsBinding;
import binding.BindingRoot;

import br.com.ralratro.cartolafc.R;

public final class SwipeRefreshBinding implements BindingRoot {
    /**
     * Built from the ad_layout FrameLayout and the ad_content view found inside it.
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

    public SwipeRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull TwoFrameLayoutsBinding adLayout,
                             @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates layout/fragment_competition_market into parent (attached only when attachToParent
     * is true).
     */
    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the root gets layout params from it.
        // Attaching is done by hand below instead of through the inflater.
        View root = inflater.inflate(R.layout.fragment_competition_market, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // ad_content is looked up inside this FrameLayout rather than the whole tree, so it has to
        // be a descendant of ad_layout.
        FrameLayout adRoot = root.findViewById(R.id.ad_layout);
        return new SwipeRefreshBinding((ConstraintLayout) root,
                new TwoFrameLayoutsBinding(adRoot, adRoot.findViewById(R.id.ad_content)),
                root.findViewById(R.id.progress_bar), root.findViewById(R.id.swipe_refresh),
                root.findViewById(R.id.recycler_view));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
