/*
 * Holds a slug, an int message id and an int league type; all three have setters, so they can
 * change after construction, and LeaguePreRaffleFromHomeEvent reuses this state.
 */
package br.com.ralratro.cartolafc.model.event;

public class LeaguePreRaffleEvent {
    private String slug;
    private int messageId;
    private int typeLeague;

    /**
     * messageId and typeLeague are both int and passed in that order, so swapping them compiles
     * without complaint.
     */
    public LeaguePreRaffleEvent(String slug, int messageId, int typeLeague) {
        this.slug = slug;
        this.messageId = messageId;
        this.typeLeague = typeLeague;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getTypeLeague() {
        return typeLeague;
    }

    public void setTypeLeague(int typeLeague) {
        this.typeLeague = typeLeague;
    }
}
