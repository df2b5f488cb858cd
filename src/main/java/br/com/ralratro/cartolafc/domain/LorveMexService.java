/*
 * Declares a service that can bind to the bus and loads one page of a league, given a market
 * status, a team and a page number.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public interface LorveMexService extends Bus.Bind {

    void recoverLeague(String idLeague, MarketStatusVO marketStatus, MyTeamVO myTeam, int actualPage);
}
