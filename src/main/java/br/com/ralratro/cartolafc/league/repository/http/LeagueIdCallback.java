/*
 * Reports a call that has no response body: success posts a RoundIndexState whose code is the
 * leagueId passed to the constructor, and both failure paths give that same value to errorHandler
 * as the error code.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.RoundIndexState;

import app.webview.ApiCallback;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueIdCallback
    extends ApiCallback<Void> {

  public final LeagueRepositoryHttpImpl repository;

  /**
   * Serves both as the code set on the success state and as the error code for failures.
   */
  public final int leagueId;

  public LeagueIdCallback(LeagueRepositoryHttpImpl repository, int leagueId) {
    super(0);
    this.repository = repository;
    this.leagueId = leagueId;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, leagueId);
  }

  @Override
  public final void onUnsuccessful(@NotNull Response<Void> listResponse) {
    repository.errorHandler.handleResponse(listResponse, leagueId);
  }

  @Override
  public final void onSuccess(@NotNull Response<Void> result) {
    RoundIndexState state = new RoundIndexState();
    state.code = leagueId;
    repository.eventManager.getDispatcher().post(state);
  }
}
