/*
 * Delivers a league's rounds: success posts a RoundsState whose rounds field holds the response
 * body, and thrown errors or non-success responses go to errorHandler with code 100612.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.RoundsState;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.RoundVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class RoundsCallback
    extends ApiCallback<List<RoundVO>> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public RoundsCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 100_612;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @Override
  public final void onUnsuccessful(@NotNull Response<List<RoundVO>> listResponse) {
    repository.errorHandler.handleResponse(listResponse, errorCode);
  }

  @Override
  public final void onSuccess(@NotNull Response<List<RoundVO>> listResponse) {
    List<RoundVO> rounds = listResponse.body();
    RoundsState state = new RoundsState();
    // There is no null or empty check here, unlike LeagueSearchCallback, so receivers of
    // RoundsState must handle a null or empty list themselves.
    state.rounds = rounds;
    repository.eventManager.getDispatcher().post(state);
  }
}
