/*
 * Screen contract for league search: BaseView plus click, row-click, search and focus roles, with
 * error view and progress bar toggles and a market status hook.
 */
package br.com.ralratro.cartolafc.league.search;

import android.view.View;

import mvp.BaseView;
import app.league.events2.MarketStatusTypeResult;

import com.selvoro.cartolafc.coreview.view.SearchEditText;

import recycler.ItemViewHolder;

public interface LeagueSearchView extends BaseView, View.OnClickListener,
        ItemViewHolder.ItemClickListener, SearchEditText.SearchListener, View.OnFocusChangeListener {

    void hideErrorView();

    void showProgressBar();

    void hideProgressBar();

    void displayMarketStatus(MarketStatusTypeResult marketStatus);
}
