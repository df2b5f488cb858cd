/*
 * Mutable carrier of a slug, a message id and a league type code, all set by the constructor and
 * each replaceable through its own setter.
 */
package br.com.ralratro.cartolafc.model.event;

public class LordeTiaEvent {

    private String slug;
    private int messageId;
    /**
     * A plain int with no annotation or range check, so any value passes through.
     */
    private int typeLeague;

    public LordeTiaEvent(String slug, int messageId, int typeLeague) {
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
