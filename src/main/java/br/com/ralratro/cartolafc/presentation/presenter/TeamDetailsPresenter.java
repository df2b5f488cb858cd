/*
 * Declares the team details presenter: attach a view with a screen name for tracking, load or
 * retry market status, load one round's matches, refresh scores and test a team id against the
 * logged team.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamDetailsView;

public interface TeamDetailsPresenter extends Bus.Bind {


    void attachView(TeamDetailsView view, String screen);

    void recoverMarketStatus();

    void retryMarketStatus();

    void recoverMatchesByRound(int teamId, int round);

    void refreshScored();

    boolean isLoggedTeamDetails(int teamId);

}
