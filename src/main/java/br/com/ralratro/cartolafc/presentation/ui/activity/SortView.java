/*
 * Contract for the sort screen: list view callbacks typed to SortVO.Items, item click handling,
 * toolbar setup and the entrance animation.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

public interface SortView extends BaseListView<SortVO.Items>, RecyclerViewWrapper.OnItemClickListener {

    void setupToolbar();

    void startAnimation();

}
