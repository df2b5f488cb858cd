/*
 * Carries a single int origin code, fixed at construction.
 */
package br.com.ralratro.cartolafc.model.event;

public class LeagueNameValidEvent {
    private int origin;

    public LeagueNameValidEvent(int origin) {
        this.origin = origin;
    }

    public int getOrigin() {
        return origin;
    }
}
