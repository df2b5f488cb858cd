/*
 * Wraps a toolbar root and the views of a search bar: back and search icons, an input field, a
 * title and a divider. All six are stored once as public final fields, so callers reach them
 * through these references instead of id lookups.
 */
package app.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.selvoro.cartolafc.coreview.view.SearchEditText;

import viewbinding.BindingRoot;

public final class SearchToolbarBinding implements BindingRoot {

    @NonNull
    public final Toolbar root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final SearchEditText searchInput;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * backIcon and searchIcon share a type and follow divider; swapping them still compiles and
     * leaves each field holding the other view.
     */
    public SearchToolbarBinding(
            @NonNull Toolbar root,
            @NonNull View divider,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull SearchEditText searchInput,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.divider = divider;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
