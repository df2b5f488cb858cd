/*
 * Turns a message response into a ResponseMessageCount with no slug and code 10064; the same 10064
 * goes to errorHandler when the call throws or returns a non-success response.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.ResponseMessageCount;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueMessageCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public LeagueMessageCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 10_064;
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
    // The middle argument is null here, where LeagueSlugMessageCallback passes its slug.
    repository.eventManager.getDispatcher().post(
        new ResponseMessageCount(response.body(), null, errorCode));
  }
}
