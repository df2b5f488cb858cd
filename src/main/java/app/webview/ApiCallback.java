/*
 * Adapts Retrofit's Callback to three abstract hooks: transport failures go to onError, and
 * completed responses go to onSuccess or onUnsuccessful depending on the status.
 */
package app.webview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    public ApiCallback() {
    }

    public ApiCallback(int i) {
    }

    public abstract void onError(Throwable error);

    public abstract void onUnsuccessful(Response<T> response);

    public abstract void onSuccess(Response<T> response);

    public void onElapsed(long elapsed) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful is true only for codes 200 to 299, so a 404 or 500 goes to onUnsuccessful.
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onUnsuccessful(response);
        }

    }
}
