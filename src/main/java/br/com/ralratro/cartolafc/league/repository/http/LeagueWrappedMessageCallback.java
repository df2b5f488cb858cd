/*
 * Wraps a successful message response in a ResponseMessageResult built with the no-argument
 * constructor and posts it on the repository's dispatcher. Thrown errors and non-success responses
 * both go to errorHandler with this class's fixed code.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.ResponseMessageResult;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Posts the same ResponseMessageResult type as LeagueStringMessageCallback, but only response is
 * set. Failures report code 10065.
 */
public final class LeagueWrappedMessageCallback
    extends ApiCallback<ResponseMessageVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public LeagueWrappedMessageCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 10_065;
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
    ResponseMessageVO message = response.body();
    // The slug field is never assigned here, unlike in LeagueStringMessageCallback, so receivers
    // that read it must not rely on it for this event.
    ResponseMessageResult result = new ResponseMessageResult();
    result.response = message;
    repository.eventManager.getDispatcher().post(result);
  }
}
