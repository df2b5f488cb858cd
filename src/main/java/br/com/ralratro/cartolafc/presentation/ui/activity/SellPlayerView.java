/*
 * Contract the sell screen offers its presenter: list display from BaseListView and section row
 * clicks from RecyclerViewClick, plus keeping the sell count and returning to the line-up.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SectionedRecyclerViewAdapter;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

public interface SellPlayerView extends BaseListView<SectionAthleteVO>, SectionedRecyclerViewAdapter.RecyclerViewClick {

    void redirectToLineUp();

    void storeTotalAthletesToBeSold(int totalAthletesToBeSold);

    void setupToolbar();
}
