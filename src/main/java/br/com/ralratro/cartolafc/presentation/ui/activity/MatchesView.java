/*
 * Contract the presenter uses to drive the matches screen, combining list and base view calls with
 * the refresh, click and item-click callbacks; setupToolbar is its only own method.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

public interface MatchesView extends BaseListView<MatchInfoVO>, BaseView, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RecyclerViewWrapper.OnItemClickListener {

    void setupToolbar();
}
