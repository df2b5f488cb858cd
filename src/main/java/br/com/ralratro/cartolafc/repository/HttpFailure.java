/*
 * Maps a Retrofit error kind to one of the RequestErrorHandlerService build methods that the
 * subclass supplies: network, HTTP, or generic for conversion and unexpected errors.
 */
package br.com.ralratro.cartolafc.repository;

import br.com.ralratro.cartolafc.domain.RequestErrorHandlerService;

import java.io.IOException;

import retrofit.RetrofitError;

@Deprecated
public abstract class HttpFailure implements RequestErrorHandlerService {

    protected void validateError(RetrofitError error) throws IOException {
        switch (error.getKind()) {
            case NETWORK:
                buildNetworkErrorEvent(error);
                break;
            case CONVERSION:
                buildGenericErrorEvent(error);
                break;
            case HTTP:
                buildHttpErrorEvent(error);
                break;
            case UNEXPECTED:
                buildGenericErrorEvent(error);
                break;
            // Only reached for a kind not listed above; unlike the other generic cases, it passes
            // no error.
            default:
                buildGenericErrorEvent();
                break;
        }
    }
}
