/*
 * Completes a league search by bundling the results with data the caller gathered beforehand. The
 * constructor takes the user's leagues, the round-robin leagues, an invite and the round-robin
 * invites, and onSuccess puts all of them in one LeagueInviteState, so the screen gets them in a
 * single event. A null or empty result list posts EmptyLeagueState instead, and failures go to
 * errorHandler with the error code the caller chose.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.EmptyLeagueState;
import app.league.events2.LeagueInviteState;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueSearch;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueSearchCallback
    extends ApiCallback<List<LeagueSearch>> {

  public final LeagueRepositoryHttpImpl repository;

  public final MyLeaguesVO myLeagues;

  public final List<RoundRobinLeague> roundRobinLeagues;

  public final LeagueInviteVO invite;

  public final List<RoundRobinLeagueInvite> invites;

  /**
   * Supplied by the caller, unlike the fixed codes of the other callbacks in this package.
   */
  public final int errorCode;

  public LeagueSearchCallback(LeagueRepositoryHttpImpl repository,
                              MyLeaguesVO myLeagues,
                              List<RoundRobinLeague> roundRobinLeagues,
                              LeagueInviteVO invite,
                              List<RoundRobinLeagueInvite> invites,
                              int errorCode) {
    super(0);
    this.repository = repository;
    this.myLeagues = myLeagues;
    this.roundRobinLeagues = roundRobinLeagues;
    this.invite = invite;
    this.invites = invites;
    this.errorCode = errorCode;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @Override
  public final void onUnsuccessful(@NotNull Response<List<LeagueSearch>> listResponse) {
    repository.errorHandler.handleResponse(listResponse, errorCode);
  }

  @Override
  public final void onSuccess(@NotNull Response<List<LeagueSearch>> response) {
    List<LeagueSearch> searchResults = response.body();
    // Null and empty results both end in the screen's empty state, as the older search service's did.
    if (searchResults == null || searchResults.isEmpty()) {
      repository.eventManager.getDispatcher().post(new EmptyLeagueState());
      return;
    }
    // The constructor's values are assigned by reference, so the posted state shares the same list
    // objects the caller passed in.
    LeagueInviteState bus = new LeagueInviteState();
    bus.searchResults = searchResults;
    bus.myLeagues = myLeagues;
    bus.roundRobinLeagues = roundRobinLeagues;
    bus.invite = invite;
    bus.invitations = invites;
    repository.eventManager.getDispatcher().post(bus);
  }
}
