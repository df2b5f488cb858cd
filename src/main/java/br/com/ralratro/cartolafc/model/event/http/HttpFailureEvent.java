/*
 * Immutable event passing a Retrofit Response together with an int origin code, so the subscriber
 * can read the whole failed response and know which request produced it.
 */
package br.com.ralratro.cartolafc.model.event.http;

import retrofit2.Response;

public class HttpFailureEvent<T> {

    /**
     * The full response is kept, so its status code and error body stay reachable.
     */
    private final Response<T> response;
    private final int origin;

    public HttpFailureEvent(Response<T> response, @BaseErrorEvent.Origin int origin) {
        this.response = response;
        this.origin = origin;
    }

    public Response<T> getResponse() {
        return response;
    }

    @BaseErrorEvent.Origin
    public int getOrigin() {
        return origin;
    }
}
