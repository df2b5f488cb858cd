/*
 * Reports the outcome of a participant-management request: success posts a TeamBanishedEvent, and
 * thrown errors or non-success responses go to errorHandler with code 10251.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.TeamBanishedEvent;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class ManageParticipantsCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public ManageParticipantsCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 10_251;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @Override
  public final void onUnsuccessful(@NotNull Response<ResponseMessageVO> response) {
    repository.errorHandler.handleResponse(response, errorCode);
  }

  @Override
  public final void onSuccess(@NotNull Response<ResponseMessageVO> response) {
    // The body is read and discarded; the event carries nothing from the response, and its arrival
    // alone signals success.
    response.body();
    repository.eventManager.getDispatcher().post(new TeamBanishedEvent());
  }
}
