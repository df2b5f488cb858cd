package br.com.ralratro.cartolafc.model.event;

@Deprecated
public class SearchHttpErrorEvent extends MainErrorEvent {

    /**
     * Construtor do evento de erro
     *
     * @param message {@link String} que sera exibida ao usuario
     */
    public SearchHttpErrorEvent(final String message) {
        // Sets only the message; the error type is not touched here.
        setMessage(message);
    }

    /**
     * Use this form when the error type must reach listeners.
     */
    public SearchHttpErrorEvent(String message, int errorType) {
        setMessage(message);
        setErrorType(errorType);
    }
}
