/*
 * Helpers for activities: one closes an activity while reporting success to its caller, and the
 * other sets up a menu item's SearchView with the app's text colors, the caller's query and focus
 * listeners, and the calling activity's searchable configuration.
 */
package com.selvoro.cartolafc.extensions;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;

import org.jetbrains.annotations.NotNull;

public final class ActivityExtensions {
    public static final void finishWithOk(@NotNull ComponentActivity componentActivity) {
        // -1 is Activity.RESULT_OK, and the result has to be set before finish() for the caller to
        // receive it.
        componentActivity.setResult(-1);
        componentActivity.finish();
    }

    public static final void bindSearchView(@NotNull Activity activity, MenuItem menuItem, @NotNull SearchView.OnQueryTextListener queryTextListener, View.OnFocusChangeListener onFocusChangeListener) {
        SearchableInfo searchableInfo;
        View actionView = menuItem.getActionView();
        // If the action view is missing or is not an androidx SearchView, the whole setup is
        // skipped.
        SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
        if (searchView != null) {
            // The query field inside the SearchView is looked up by its appcompat id so that its
            // text and hint take the app's active primary and tertiary colors.
            TextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(searchView.getContext(), br.com.ralratro.cartolafc.R.color.ui_text_active_primary));
            textView.setHintTextColor(androidx.core.content.ContextCompat.getColor(searchView.getContext(), br.com.ralratro.cartolafc.R.color.ui_text_active_tertiary));
            searchView.setOnQueryTextListener(queryTextListener);
            searchView.setOnQueryTextFocusChangeListener(onFocusChangeListener);
            // "search" names the search system service, and the lookup uses this activity's
            // component name, so info comes back only when that activity is declared searchable;
            // otherwise null is passed on.
            Object systemService = activity.getSystemService("search");
            SearchManager searchManager = systemService instanceof SearchManager ? (SearchManager) systemService : null;
            if (searchManager != null) {
                searchableInfo = searchManager.getSearchableInfo(activity.getComponentName());
            } else {
                searchableInfo = null;
            }
            searchView.setSearchableInfo(searchableInfo);
        }
    }
}
