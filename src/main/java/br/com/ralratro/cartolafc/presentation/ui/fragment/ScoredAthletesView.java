/*
 * Generic contract for a searchable list of scored athletes that combines refresh, click, list and
 * search-view listener roles with toolbar and search setup.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.SearchView;

import java.util.List;

public interface ScoredAthletesView<T> extends SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        BaseListView<T>,
        SearchView.Listener {

    void setupToolbar();

    void setupSearchView();

    void showSearch();

    /**
     * The list is annotated non-null, so callers pass an empty list rather than null when a search
     * finds nothing.
     */
    void insertSearchAllItems(@NonNull List<AthleteVO> athleteVOList);

}
