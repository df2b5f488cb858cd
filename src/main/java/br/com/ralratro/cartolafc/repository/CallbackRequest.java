package br.com.ralratro.cartolafc.repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that splits the outcome: a 2xx response goes to success, any other response to
 * failureHttp, and a request that got no response at all to failure.
 */
public abstract class CallbackRequest<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(response);
        } else {
            failureHttp(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        failure(throwable);
    }

    protected abstract void success(Response<T> response);

    protected abstract void failureHttp(Response<T> response);

    protected abstract void failure(Throwable throwable);
}
