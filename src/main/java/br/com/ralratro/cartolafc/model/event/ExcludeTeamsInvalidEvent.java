package br.com.ralratro.cartolafc.model.event;

/**
 * Teams could not be excluded from the invitation; the message says why.
 */
public class ExcludeTeamsInvalidEvent {

    private final String message;

    public ExcludeTeamsInvalidEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
