/*
 * View binding for a search screen: a coordinator root holding a content layout, a nested
 * DoubleTextBinding, a loading bar, a swipe-to-refresh container, a toolbar, a list and a search
 * field. The constructor stores each view as given, and getRoot returns the outer coordinator.
 * Callers reach the views through the public final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewbinding.BindingRoot;

public final class SearchActivityBinding implements BindingRoot {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * A nested binding rather than a view, so its title and subtitle are reached through its own
   * fields.
   */
  @NonNull
  public final DoubleTextBinding includedText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Every argument is marked non-null and assigned once, so the fields never change after
   * construction.
   */
  public SearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull DoubleTextBinding includedText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedText = includedText;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
