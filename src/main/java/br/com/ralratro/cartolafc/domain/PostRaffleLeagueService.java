/*
 * Declares recovering a league by slug after its raffle, given a market status constant, with bus
 * registration inherited from Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public interface PostRaffleLeagueService extends BusImpl.Bind {
    void recoverLeaguePosRaffle(final String slug, @MarketStatusVO.Type final int statusMarket);
}
