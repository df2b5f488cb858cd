/*
 * Contract through which the presenter drives the filter screen: it shows or hides the list and
 * progress, builds and shows the adapter, refreshes the status, price or club sections, and
 * finishes with or without a result. The two parent interfaces let the implementer receive item
 * taps and footer clicks.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import java.util.List;

public interface FilterView extends RecyclerViewClickListener, View.OnClickListener {

    void setStatusBarColor(int statusBarColor);
    void showRecyclerView();
    void hideProgress();
    void hideRecyclerView();
    void setupTitleHeader();
    void showAllItems(FilterListAdapter filterListAdapter);
    void showButtonClose();
    FilterListAdapter buildFilterListAdapter(List<FilterVO> filters);
    void showProgress();
    /**
     * Each section has a single-row refresh and a whole-section refresh.
     */
    void updateFilterItems(int groupIndex);
    void updateFilterItemPrices(int groupIndex);
    void updateFilterItemClubs(int groupIndex);
    void updateFilterItems();
    void updateFilterItemPrices();
    void updateFilterItemClubs();
    void startAnimation();
    void finishFilterActivity();
    void finishEmptyFilterActivity();
    void finishWithCustomAnimation();
    void setViewFooterMarket();
}
