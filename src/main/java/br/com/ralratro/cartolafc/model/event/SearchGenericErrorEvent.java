package br.com.ralratro.cartolafc.model.event;

/**
 * Este evento indica uma falha generica para o momento de uma busca.
 */
@Deprecated
public class SearchGenericErrorEvent extends MainErrorEvent {

    /**
     * Construtor do evento de erro
     *
     * @param message {@link String} que sera exibida ao usuario
     */
    public SearchGenericErrorEvent(final String message) {
        // Sets only the message. The error type is left as MainErrorEvent initializes it.
        setMessage(message);
    }

    /**
     * Use this form when listeners need to branch on the error type.
     */
    public SearchGenericErrorEvent(String message, int errorType) {
        setMessage(message);
        setErrorType(errorType);
    }
}
