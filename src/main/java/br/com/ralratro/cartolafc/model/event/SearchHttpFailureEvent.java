package br.com.ralratro.cartolafc.model.event;

import retrofit.RetrofitError;

/**
 * A failed search request; its errors are told apart from other failures by this type.
 */
public class SearchHttpFailureEvent extends BaseHandleHttpFailureEvent {

    public SearchHttpFailureEvent(RetrofitError error) {
        super(error);
    }
}
