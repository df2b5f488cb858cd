/*
 * On success, posts a ResponseMessageResult with the body and the slug given at construction;
 * failures go to errorHandler with code 10042. It differs from LeagueSlugMessageCallback only in
 * the event type it posts and in its code.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.ResponseMessageResult;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class LeagueStringMessageCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final String slug;

  public final int errorCode;

  public LeagueStringMessageCallback(LeagueRepositoryHttpImpl repository, String slug) {
    super(0);
    this.repository = repository;
    this.slug = slug;
    this.errorCode = 10_042;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @Override
  public final void onUnsuccessful(@NotNull Response<ResponseMessageVO> listResponse) {
    repository.errorHandler.handleResponse(listResponse, errorCode);
  }

  @Override
  public final void onSuccess(@NotNull Response<ResponseMessageVO> result) {
    // Uses the two-argument constructor, where LeagueWrappedMessageCallback sets only the response
    // field.
    repository.eventManager.getDispatcher().post(new ResponseMessageResult(result.body(), slug));
  }
}
