/*
 * Inflates a list screen and finds its required child views in one pass: an app bar, a progress
 * bar, a recycler view, a swipe-refresh layout, a view stub and a toolbar. The checks run in that
 * fixed order and stop at the first view that is missing. If every view is present, the binding
 * holds them in final fields. Otherwise inflate throws, and the message names the resource ID that
 * could not be found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingRoot;

public final class ListScreenBinding implements BindingRoot {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final Toolbar toolbar;

    public ListScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ViewStub emptyStub, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyStub = emptyStub;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // the caller must attach.
        View root = inflater.inflate(R.layout.activity_playlist, null, false);
        // The id variable always holds the ID being looked up, so after a failed check it names
        // the missing view. For example, a missing recycler view leaves it at
        // competitions_recycler_view.
        int id = R.id.app_bar;

        // The app bar is only checked for presence; it is not kept in any field.
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar) != null) {
            // This cast requires the layout's root to be a CoordinatorLayout. The same object is
            // passed as both rootLayout and coordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
            id = R.id.profile_loading;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.competitions_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.playlist_swipe_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.playlist_ad_stub;
                        ViewStub emptyStub = ViewBindings.findChildViewById(root, id);
                        if (emptyStub != null) {
                            id = R.id.screen_toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                            if (toolbar != null) {
                                return new ListScreenBinding(coordinatorLayout, coordinatorLayout, progressBar, recyclerView, swipeRefreshLayout, emptyStub, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the numeric
        // ID into its full resource name for the message.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) rootLayout;
    }
}
