/*
 * Declares what the team-details screen must implement. It combines the base view and an AthleteVO
 * list contract with refresh, click, item-click and bottom-sheet callbacks. The other methods let
 * a caller set up the toolbar, header and rounds, supply the team and the selected round, and show
 * or hide the round summary.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;
import br.com.ralratro.cartolafc.presentation.ui.views.ProfileBottomSheet;

import com.brunovieira.morpheus.Morpheus;

public interface TeamDetailsView extends BaseListView<AthleteVO>, BaseView,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerViewWrapper.OnItemClickListener, Morpheus.OnClickListener,
        ProfileBottomSheet.OnClickListener {

    void hideContentMainRoundInfo();

    void setupToolbar();

    void setupHeader();

    void setupRounds();

    int getTeamId();

    void insertRounds();

    void setMyTeamVO(MyTeamVO myTeamVO);

    /**
     * Takes boxed values, so callers may pass null, as with the nullable scoredAthletes,
     * teamPartial and points fields the activity saves and restores.
     */
    void setupContentRoundInfo(Integer scoredAthletes, Double teamPartial, Double points);

    void showContentMainRoundInfo();

    void setRoundSelected(int roundSelected);

    void showFirstRound();
}
