/*
 * Inflates the favourites layout, whose root is the pull-to-refresh view, so one
 * SwipeRefreshLayout fills both fields and no children are looked up. inflate always inflates
 * detached and adds the view to parent afterwards only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import br.com.ralratro.cartolafc.R;

/**
 * Binds layout/my_favorites: the favourites list under its pull-to-refresh.
 */
public final class MyFavoritesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout aGlobosdkSwipeRefreshLayout;

    private MyFavoritesBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // The same object as rootView, so either field reaches the one view.
        this.aGlobosdkSwipeRefreshLayout = rootView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_favorites, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return new MyFavoritesBinding((SwipeRefreshLayout) root);
    }
}
