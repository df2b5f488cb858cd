package br.com.ralratro.cartolafc.model.event;

/**
 * An invitation was accepted: the server's message, the item's position in the list and the
 * search query the list was loaded with.
 */
public class AcceptInvitationSuccessfulEvent {

    private final String message;
    private final int position;
    private final String query;

    public AcceptInvitationSuccessfulEvent(String message, int position, String query) {
        this.message = message;
        this.position = position;
        this.query = query;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public String getQuery() {
        return query;
    }
}
