/*
 * Handles the reply to a request to leave a league. Thrown errors and non-success responses go to
 * errorHandler with code 10061, so receivers see LeaveLeagueSuccessfulEvent only when the server
 * accepts the call.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * On success it posts LeaveLeagueSuccessfulEvent with the response body.
 */
public final class LeagueNoBodyCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  /**
   * Fixed at 10061 and used on both failure paths.
   */
  public final int errorCode;

  public LeagueNoBodyCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 10_061;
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
    repository.eventManager.getDispatcher().post(new LeaveLeagueSuccessfulEvent(response.body()));
  }
}
