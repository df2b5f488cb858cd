/*
 * Handles the reply to a league update the same way CreateLeagueCallback handles creation. Success
 * posts LeagueResponseState with the response body. A 400 posts a StringHolder with the server's
 * message or the fixed fallback text, and every other failure goes to errorHandler with code
 * 100611.
 */
package br.com.ralratro.cartolafc.league.repository.http;

import app.league.events2.LeagueResponseState;
import app.league.events2.StringHolder;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO;

import com.selvoro.cartolafc.api.gson.GsonInstance;

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class UpdateLeagueCallback
    extends ApiCallback<ResponseUpdatedLeagueVO> {

  public final LeagueRepositoryHttpImpl repository;

  public final int errorCode;

  public UpdateLeagueCallback(LeagueRepositoryHttpImpl repository) {
    super(0);
    this.repository = repository;
    this.errorCode = 100_611;
  }

  @Override
  public final void onError(@NotNull Throwable throwable) {
    repository.errorHandler.handleThrowable(throwable, errorCode);
  }

  @SneakyThrows
  @Override
  public final void onUnsuccessful(@NotNull Response<ResponseUpdatedLeagueVO> response) {
    // Only a 400 is read as a rejection with a message to show; a 500, for example, goes straight
    // to handleResponse.
    if (response.code() == 400) {
      ResponseBody errorBody = response.errorBody();
      String errorMessage = null;
      if (errorBody != null) {
        String bodyText = errorBody.string();
        try {
          LeagueRepositoryHttpImpl.LeagueConverter.ErrorBody parsed = GsonInstance.INSTANCE.getInstance()
                                  .fromJson(bodyText, LeagueRepositoryHttpImpl.LeagueConverter.ErrorBody.class);
          errorMessage = parsed != null ? parsed.getMessage() : null;
        } catch (RuntimeException e) {
          errorMessage = null;
        }
      }
      // errorMessage is still null if there was no body, the JSON did not parse, it parsed to null
      // or it had no message; each of these cases posts the fallback text.
      repository.eventManager.getDispatcher().post(new StringHolder(errorMessage != null
                                      ? errorMessage
                                      : "Error ao salvar a liga. Tente novamente."));
    } else {
      repository.errorHandler.handleResponse(response, errorCode);
    }
  }

  @Override
  public final void onSuccess(@NotNull Response<ResponseUpdatedLeagueVO> response) {
    repository.eventManager.getDispatcher().post(new LeagueResponseState(response.body()));
  }
}
