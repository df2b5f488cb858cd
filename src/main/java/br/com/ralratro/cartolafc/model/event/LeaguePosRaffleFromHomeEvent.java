/*
 * Adds no state; it forwards both strings to LeaguePosRaffleEvent, giving a separate class for the
 * same data.
 */
package br.com.ralratro.cartolafc.model.event;

public class LeaguePosRaffleFromHomeEvent extends LeaguePosRaffleEvent {
    public LeaguePosRaffleFromHomeEvent(String slug, String phaseType) {
        super(slug, phaseType);
    }
}
