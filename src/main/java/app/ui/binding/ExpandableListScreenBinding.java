/*
 * Builds and holds the views of a screen with an expandable list, a toolbar, a progress bar and a
 * nested two-button block. inflate creates the view tree and then looks each child up by id under
 * the new root. The nested block is handed to WhiteGreenButtonsBinding.bind, so its buttons are
 * read inside that sub-view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import binding.BindingRoot;

public final class ExpandableListScreenBinding implements BindingRoot {
    @NonNull public final CoordinatorLayout rootLayout;
    /**
     * A second CoordinatorLayout found by id under the root; it is distinct from rootLayout, which
     * is the inflated root itself.
     */
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final ExpandableListView expandableList;
    /**
     * A nested binding rather than a plain view, so the white and green buttons are reached as
     * stateLayout.whiteButton and stateLayout.greenButton.
     */
    @NonNull public final WhiteGreenButtonsBinding stateLayout;
    @NonNull public final ContentLoadingProgressBar progressBar;
    @NonNull public final Toolbar toolbar;

    public ExpandableListScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout coordinatorLayout,
                                        @NonNull ExpandableListView expandableList, @NonNull WhiteGreenButtonsBinding stateLayout,
                                        @NonNull ContentLoadingProgressBar progressBar, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.expandableList = expandableList;
        this.stateLayout = stateLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }

    /** Inflates the expandable_list_screen layout without a parent and binds its views. */
    @NonNull
    public static ExpandableListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached.
        // The caller must add getRoot to a container itself, and the root's layout_ attributes are
        // not resolved against any parent.
        View rootView = inflater.inflate(R.layout.expandable_list_screen, null, false);
        // The root and each child found by id are cast to their declared types, and a view of
        // another type there throws ClassCastException. The stateLayout view is not cast; it is
        // passed to WhiteGreenButtonsBinding.bind, which casts it.
        return new ExpandableListScreenBinding((CoordinatorLayout) rootView,
                (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout),
                (ExpandableListView) rootView.findViewById(R.id.expandableList),
                WhiteGreenButtonsBinding.bind(rootView.findViewById(R.id.stateLayout)),
                (ContentLoadingProgressBar) rootView.findViewById(R.id.progressBar),
                (Toolbar) rootView.findViewById(R.id.toolbar));
    }
}
