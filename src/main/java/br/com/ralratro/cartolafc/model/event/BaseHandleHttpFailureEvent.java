package br.com.ralratro.cartolafc.model.event;

import retrofit.RetrofitError;

/**
 * A failed request, carrying the error that the request handler inspects.
 */
public class BaseHandleHttpFailureEvent {

    private final RetrofitError error;

    public BaseHandleHttpFailureEvent(RetrofitError error) {
        this.error = error;
    }

    public RetrofitError getError() {
        return error;
    }
}
