/*
 * Subtype of LeagueRaffleChampionEvent that only forwards a deep link to the superclass
 * constructor, distinguishable from it by its class.
 */
package br.com.ralratro.cartolafc.model.event;

public class ChampionLeagueFromHomeEvent extends LeagueRaffleChampionEvent {

    public ChampionLeagueFromHomeEvent(String deepLink) {
        super(deepLink);
    }
}
