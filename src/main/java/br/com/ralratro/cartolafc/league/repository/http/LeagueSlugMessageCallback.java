/*
 * On success, posts a ResponseMessageCount with the body, the slug given at construction and code
 * 10041, so the receiver can tell which league the message belongs to. Failures go to errorHandler
 * with the same 10041.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.ResponseMessageCount;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueSlugMessageCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  /**
   * Only carried into the success event; failure reports send just the error code.
   */
  public final String slug;

  public final int errorCode;

  public LeagueSlugMessageCallback(LeagueRepositoryHttpImpl repository, String slug) {
    super(0);
    this.repository = repository;
    this.slug = slug;
    this.errorCode = 10_041;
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
    repository.eventManager.getDispatcher().post(
        new ResponseMessageCount(response.body(), slug, errorCode));
  }
}
