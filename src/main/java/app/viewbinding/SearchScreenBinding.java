/*
 * View binding for the activity_search_people layout. inflate finds a footer button, an
 * empty-state view, a search field, a result list and a custom toolbar. The constructor stores
 * them under the ConstraintLayout root that getRoot returns.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.coreview.view.CustomEmptyView;
import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.SearchEditText;

import binding.BindingRoot;
import br.com.ralratro.cartolafc.R;

public final class SearchScreenBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomViewFooterButton button;

    @NonNull
    public final CustomEmptyView customEmptyView;

    @NonNull
    public final SearchEditText editSearch;

    @NonNull
    public final RecyclerView listSearch;

    /**
     * Bound from R.id.toolbar and typed CustomViewToolbar, not an AppCompat Toolbar.
     */
    @NonNull
    public final CustomViewToolbar toolbar;

    /**
     * Parameter names differ from the fields they fill: robotoTextView goes to customEmptyView,
     * clearableEditText to editSearch, and recyclerView to listSearch.
     */
    public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomViewFooterButton customViewFooterButton, @NonNull CustomEmptyView robotoTextView, @NonNull SearchEditText clearableEditText, @NonNull RecyclerView recyclerView, @NonNull CustomViewToolbar customViewToolbar) {
        this.rootView = rootView;
        this.button = customViewFooterButton;
        this.customEmptyView = robotoTextView;
        this.editSearch = clearableEditText;
        this.listSearch = recyclerView;
        this.toolbar = customViewToolbar;
    }


    /**
     * Inflates layout/activity_search_people with no parent.
     */
    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search_people, null, false);
        // The cast requires a ConstraintLayout root. Each findViewById result is passed directly
        // with its generic type inferred from the parameter, so a view of another class under an
        // id throws ClassCastException at this call.
        return new SearchScreenBinding((ConstraintLayout) root, root.findViewById(R.id.button),
                root.findViewById(R.id.custom_empty_view), root.findViewById(R.id.edit_search),
                root.findViewById(R.id.list_search), root.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
