/*
 * Contract the requests presenter drives for the league requests screen: toolbar, list, empty
 * state, progress, loading dialogs and error or unauthorized messages. It extends the row click
 * listener and the Morpheus dialog click listener, so one implementer receives both button and
 * dialog clicks. buildTeamsAdapter hands back the adapter that insertAllItems then attaches.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RequestsTeamsAdapter;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface ListRequestsTeamsView extends RecyclerViewClickListener, Morpheus.OnClickListener {

    void showBackToolbar();

    void setTitleToolbar();

    void insertAllItems(RequestsTeamsAdapter adapter);

    void showRecyclerView();

    void setupRecyclerView();

    void showToast(String string);

    void hideEmptyState();

    Activity getActivity();

    void showEmptyState();

    RequestsTeamsAdapter buildTeamsAdapter(List<SentInvitationsVO> teams);

    void showDialogAcceptingTeamLeague();

    void showDialogExcludeTeamLeague();

    void hideDialog();

    void verifyEmptyState();

    void notifyItemRemoved(int position);

    void showUnauthorizedException(String description);

    void showErrorScreen(String description);

    void hideContent();

    void showProgress();

    void hideProgress();

}
