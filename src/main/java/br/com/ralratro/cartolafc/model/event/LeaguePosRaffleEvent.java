/*
 * Holds a slug and a phase type string; both can be changed after construction through setters,
 * and LeaguePosRaffleFromHomeEvent reuses this state.
 */
package br.com.ralratro.cartolafc.model.event;

public class LeaguePosRaffleEvent {
    private String slug;
    private String phaseType;

    public LeaguePosRaffleEvent(String slug, String phaseType) {
        this.slug = slug;
        this.phaseType = phaseType;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Mutates the event in place, so every holder of this instance sees the new slug.
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }
}
