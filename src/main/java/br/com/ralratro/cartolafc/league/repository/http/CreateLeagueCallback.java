/*
 * Turns the reply to a league creation request into an event on the repository's dispatcher.
 * Success posts CreatedLeagueState with the response body. A 400 posts a StringHolder holding the
 * server's message, or a fixed fallback text, while other status codes and thrown errors go to the
 * repository's errorHandler.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.CreatedLeagueState;
import app.league.events2.StringHolder;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO;

import com.selvoro.cartolafc.api.gson.GsonInstance;

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class CreateLeagueCallback
    extends ApiCallback<ResponseCreatedLeagueVO> {

  public final LeagueRepositoryHttpImpl repository;

  /**
   * Fixed at 100621 and passed with every failure except a 400.
   */
  public final int errorCode;

  public CreateLeagueCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 100_621;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @SneakyThrows
  @Override
  public final void onUnsuccessful(@NotNull Response<ResponseCreatedLeagueVO> response) {
    if (response.code() == 400) {
      ResponseBody errorBody = response.errorBody();
      String errorMessage = null;
      if (errorBody != null) {
        String bodyText = errorBody.string();
        try {
          // Gson throws a RuntimeException on malformed JSON; the catch below turns that into no
          // message, so the fallback text is used.
          LeagueRepositoryHttpImpl.LeagueConverter.ErrorBody parsed = GsonInstance.INSTANCE.getInstance()
                              .fromJson(bodyText, LeagueRepositoryHttpImpl.LeagueConverter.ErrorBody.class);
          errorMessage = parsed != null ? parsed.getMessage() : null;
        } catch (RuntimeException e) {
          errorMessage = null;
        }
      }
      // The fixed text is used when there is no error body, or it does not parse or has no message.
      repository.eventManager.getDispatcher().post(new StringHolder(errorMessage != null
                              ? errorMessage : "Error ao salvar a liga. Tente novamente."));
    } else {
      repository.errorHandler.handleResponse(response, errorCode);
    }
  }

  @Override
  public final void onSuccess(@NotNull Response<ResponseCreatedLeagueVO> response) {
    repository.eventManager.getDispatcher().post(new CreatedLeagueState(response.body()));
  }
}
