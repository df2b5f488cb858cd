/*
 * Inflates the friends search list layout and gathers its root, empty-state view, error view,
 * count text, list and toolbar into final fields. inflate builds the whole binding in one call,
 * and getRoot returns the root layout for the caller to use as its content.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.CustomEmptyView;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;

public final class ErrorStateBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomEmptyView emptyView;
    @NonNull
    public final CustomErrorView errorView;
    /**
     * Filled from R.id.followingFriendsCountTextView.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomViewToolbar toolbar;

    public ErrorStateBinding(@NonNull ConstraintLayout rootLayout, @NonNull CustomEmptyView emptyView, @NonNull CustomErrorView errorView, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull CustomViewToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates the friends search list layout without a parent and binds its views. */
    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // unattached, leaving the caller to add it.
        View rootView = inflater.inflate(R.layout.activity_search_friends_list, null, false);
        // Children come straight from findViewById and are cast to their declared types without a
        // per-view null check, and the root must be a ConstraintLayout or the first cast throws
        // ClassCastException.
        return new ErrorStateBinding((ConstraintLayout) rootView,
                (CustomEmptyView) rootView.findViewById(R.id.emptyState),
                (CustomErrorView) rootView.findViewById(R.id.errorView),
                (TextView) rootView.findViewById(R.id.followingFriendsCountTextView),
                (RecyclerView) rootView.findViewById(R.id.searchFriendsRecyclerView),
                (CustomViewToolbar) rootView.findViewById(R.id.searchFriendsTeamsToolbar));
    }
}
