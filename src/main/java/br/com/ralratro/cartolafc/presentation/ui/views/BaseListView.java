/*
 * Contract for list screens that combines BaseView's states with a recycler view, an empty state,
 * pull-to-refresh, clicks, and filling the list with items of type T.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import java.util.List;

public interface BaseListView<T> extends BaseView, View.OnClickListener, RecyclerViewWrapper.OnItemClickListener {
    void setupRecyclerView();

    void showRecyclerView();

    void hideRecyclerView();

    void showEmptyState();

    void hideEmptyState();

    void setupSwipeRefreshLayout();

    void hideSwipeRefreshLayout();

    void insertAllItems(List<T> items);

}
