/*
 * Declares what a pre-raffle league screen asks of its presenter: attaching the view, loading a
 * league by slug, accepting or declining an invitation by league id, leaving by slug, redirecting
 * to invite or settings, and sending analytics events. Through BusImpl.Bind and ErrorPresenter, an
 * implementation also takes on bus binding and error handling.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.PreRaffleLeagueView;

public interface LeaguePreRafflePresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull final PreRaffleLeagueView preRaffleLeagueView);

    /**
     * Receives the round data together with the captain's team id. Going by the name, it decides
     * whether the invitation view is shown.
     */
    void shouldBeShowViewInvitation(LeaguePreRaffleVO roundInfo, int teamCaptainId);

    void recoverLeague(String slugLeague);

    void shouldAcceptInvitation(int idLeague);

    void shouldDeclineInvitation(int idLeague);

    void shouldRedirectToInvite();

    void shouldRedirectToSettings();

    void leaveLeague(String slug);

    void sendEventLeaveLeague(@AnalyticsCategoryVO.Category final String category,
                              @AnalyticsActionVO.Action final String action,
                              @AnalyticsLabelVO.Label final String label);

    /**
     * Unlike sendEventLeaveLeague, this event and the accept-invite event carry only a category
     * and an action, with no label.
     */
    void sendEventConfirmLeaveLeague(@AnalyticsCategoryVO.Category final String category,
                                     @AnalyticsActionVO.Action final String action);

    void sendEventAcceptInvite(@AnalyticsCategoryVO.Category final String category,
                               @AnalyticsActionVO.Action final String action);
}
