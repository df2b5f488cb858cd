/*
 * Immutable event pairing a Throwable with an int origin code, for failures that produce an
 * exception instead of an HTTP response.
 */
package br.com.ralratro.cartolafc.model.event.http;

public class InputOutputFailureEvent {
    /**
     * Stored as given, with no null check.
     */
    private final Throwable throwable;
    @BaseErrorEvent.Origin
    private final int origin;

    public InputOutputFailureEvent(Throwable throwable, @BaseErrorEvent.Origin int origin) {
        this.throwable = throwable;
        this.origin = origin;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @BaseErrorEvent.Origin
    public int getOrigin() {
        return origin;
    }
}
