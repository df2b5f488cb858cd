/*
 * Sorts a Retrofit error by its kind and passes it to one build method. Network and HTTP errors
 * each get their own handler, conversion and unexpected errors go to the generic handler with the
 * error, and any other kind goes to the generic handler without it.
 */
package br.com.ralratro.cartolafc.domain;

import java.io.IOException;

import retrofit.RetrofitError;

public abstract class HttpFailure implements RequestErrorHandlerService{

    protected void validateError(RetrofitError retrofitError) throws IOException {
        switch (retrofitError.getKind()) {
            case NETWORK: buildNetworkErrorEvent(retrofitError);
                break;
            case CONVERSION: buildGenericErrorEvent(retrofitError);
                break;
            case HTTP: buildHttpErrorEvent(retrofitError);
                break;
            case UNEXPECTED: buildGenericErrorEvent(retrofitError);
                break;
            default: buildGenericErrorEvent();
                break;
        }
    }
}
