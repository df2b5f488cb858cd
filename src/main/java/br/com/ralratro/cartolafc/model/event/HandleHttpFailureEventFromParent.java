/*
 * Marked deprecated, type and constructor alike; it forwards the Retrofit error unchanged to
 * BaseHandleHttpFailureEvent.
 */
package br.com.ralratro.cartolafc.model.event;

import retrofit.RetrofitError;

@Deprecated
public class HandleHttpFailureEventFromParent extends BaseHandleHttpFailureEvent {
    @Deprecated
    public HandleHttpFailureEventFromParent(RetrofitError error) {
        super(error);
    }
}
