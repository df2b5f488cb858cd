/*
 * Contract for the knockout league screen, combining click, list item, swipe refresh, pager and
 * league info listeners with progress and error view controls.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.league.CustomViewLeagueInfo;

import mvp.BaseView;

import recycler.ItemViewHolder;

public interface LorveMexView extends BaseView, View.OnClickListener, ItemViewHolder.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener, CustomViewLeagueInfo.LeagueInfoListener {

    void showProgress();

    void hideProgress();

    void hideErrorView();
}
