/*
 * Contract between the scored-athletes screen and its presenter. List callbacks come from
 * BaseListView, and refresh, click and search events come from the extended listeners. The extra
 * methods set up the toolbar and search box and show search results separately from the full list.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSearchView;

import java.util.List;

public interface ScoredAthletesView
        extends BaseListView<AthleteVO>, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CustomSearchView.Listener {

    void setupToolbar();

    void setupSearchView();

    void showSearch();

    void insertSearchAllItems(List<AthleteVO> athleteList);
}
