/*
 * Defines the calls a presenter can make to drive the participant management screen, on top of
 * list operations for TeamVO and dialog click handling.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import com.brunovieira.morpheus.Morpheus;

public interface ManageParticipantsView extends BaseListView<TeamVO>, Morpheus.OnClickListener {

    void sendScreen();
    void setupToolbar();
    void setupCustomEmptyView();
    void setupCustomFooterButton();
    void setupRecyclerView();
    void hideFooterButton();
    void refreshLeagueParticipants();
    void isModified();
    void showDialogBaningTeamsLeague();
    void showRecyclerView();

}
