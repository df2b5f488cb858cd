/*
 * Carries a league slug, a message id and a league type together for a sponsored league. Each
 * value can be reset through its setter after construction.
 */
package br.com.ralratro.cartolafc.model.event;

/**
 * Evento gerado para caso a liga seja patrocinada
 */
public class SponsorLeagueEvent {

    private String slug;
    private int messageId;
    private int typeLeague;

    /**
     * Stored with no validation. Argument order is slug, messageId, typeLeague, and since the last
     * two are both int, a swap would compile unnoticed.
     */
    public SponsorLeagueEvent(String slug,int messageId,int typeLeague) {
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
