/*
 * Inflates the friend comparison screen and collects its coordinator root, advertisement view, app
 * bar, inner content layout, toolbar, progress bar, list and a nested summary binding. The summary
 * is bound through SummaryBinding, which binds its two team rows through ItemBinding, so inflating
 * this screen also runs those row lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding implements BindingRoot {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AdvertisementLayout advertisementLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * A CoordinatorLayout looked up by R.id.contentLayout, held apart from the root one.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SummaryBinding statusBinding;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    public ListScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AdvertisementLayout advertisementLayout, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentLayout, @NonNull Toolbar toolbar, @NonNull SummaryBinding statusBinding, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.advertisementLayout = advertisementLayout;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.statusBinding = statusBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates the friend comparison layout without a parent and binds its views. */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached.
        View rootView = inflater.inflate(R.layout.activity_friend_comparison, null, false);
        // Apart from the summary, children are cast straight from findViewById; the root must be a
        // CoordinatorLayout for the first cast to succeed.
        return new ListScreenBinding((CoordinatorLayout) rootView,
                (AdvertisementLayout) rootView.findViewById(R.id.advertisement),
                (AppBarLayout) rootView.findViewById(R.id.appBarLayout),
                (CoordinatorLayout) rootView.findViewById(R.id.contentLayout),
                (Toolbar) rootView.findViewById(R.id.toolbar),
                SummaryBinding.bind(rootView.findViewById(R.id.statusLayout)),
                (ContentLoadingProgressBar) rootView.findViewById(R.id.progressBar),
                (RecyclerView) rootView.findViewById(R.id.recyclerView));
    }
}
