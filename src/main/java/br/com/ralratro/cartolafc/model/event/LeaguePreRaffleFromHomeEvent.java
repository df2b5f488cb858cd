/*
 * Forwards slug, message id and league type unchanged to LeaguePreRaffleEvent and adds nothing
 * else.
 */
package br.com.ralratro.cartolafc.model.event;

public class LeaguePreRaffleFromHomeEvent extends LeaguePreRaffleEvent {
    public LeaguePreRaffleFromHomeEvent(String slug, int messageId, int typeLeague) {
        super(slug, messageId, typeLeague);
    }
}
