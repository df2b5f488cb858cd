/*
 * Callbacks the pending-invites presenter drives: toolbar, toast, list updates, modification flag
 * and screen tracking, plus the shared list, view and dialog-click contracts.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;

public interface PendingInvitesView extends BaseView, BaseListView<LeagueInvitationVO>, Morpheus.OnClickListener {

    void setupToolbar();

    void showToastPendingInvites(ResponseMessageVO responseMessageVO);

    /**
     * Flags that an invite was handled, so the result code returned on close changes.
     */
    void isModified();

    /**
     * Called after an accept or decline succeeds, so the handled row can be removed.
     */
    void updatedAllItems();

    void sendScreen();
}
