/*
 * Passes the Retrofit error straight to the BaseHandleHttpFailureEvent constructor and adds
 * nothing of its own.
 */
package br.com.ralratro.cartolafc.model.event;

import retrofit.RetrofitError;

public class HandleHttpFailureEventFromChild extends BaseHandleHttpFailureEvent {
    public HandleHttpFailureEventFromChild(RetrofitError error) {
        super(error);
    }
}
