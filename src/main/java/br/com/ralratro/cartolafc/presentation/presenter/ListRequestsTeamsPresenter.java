/*
 * Contract for the join-requests presenter: binding to the view, loading the list, accepting or
 * declining by messageId, plus bus binding and error callbacks from the parent interfaces.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.ListRequestsTeamsView;

public interface ListRequestsTeamsPresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull ListRequestsTeamsView requestsTeamsView);

    void mountRecyclerTeams();

    void acceptRequest(int messageId);

    void declineRequest(int messageId);

    void verifyEmptyState();

}
