/*
 * Posts a ResponseMessageWrapper holding the response body when the request succeeds; thrown
 * errors and non-success responses go to the repository's errorHandler with code 10133.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.ResponseMessageWrapper;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueCodeMessageCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public LeagueCodeMessageCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 10_133;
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
    // The body is wrapped as it is, without a null check, so receivers get whatever Retrofit
    // returned.
    repository.eventManager.getDispatcher().post(new ResponseMessageWrapper(response.body()));
  }
}
