/*
 * Contract the team picking screen offers its presenter, on top of the list, progress, error and
 * empty-state toggles of BaseListView. Extending the search, focus and Morpheus click listeners
 * lets the implementing activity receive those events itself. The storage methods keep lists
 * without displaying them, and closeActivity accepts either a string resource or text.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.SearchEditText;

import java.util.List;

public interface SelectTeamsView extends BaseListView<TeamVO>,
                                         SearchEditText.SearchListener,
                                         View.OnFocusChangeListener,
                                         Morpheus.OnClickListener {

    void setupToolbar();

    void setupMaxQuantityFollowed();

    void setupCustomFooterButton();

    @Override
    void setupRecyclerView();

    void hideTotalTeams();

    void showNestedScrollView();

    void hideNestedScrollView();

    void storageFacebookTeamList(List<TeamVO> teamList);

    void storageDefaultTeamList(List<TeamVO> teamList);

    void closeActivity(int successMessage);

    void closeActivity(String message);

    void manageTotalTeams();

    void manageCustomViewFooterButton();

    void hideCustomViewFooterButton();

    void showMessage(int messageId);

    void sendScreen();
}
