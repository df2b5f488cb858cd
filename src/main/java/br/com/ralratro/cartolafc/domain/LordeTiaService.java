/*
 * Contract for requesting a league's details, in the default ranking or at a chosen order
 * position, with bus registration inherited from Bus.Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public interface LordeTiaService extends Bus.Bind {

    void recoverLeague(String slug, MarketStatusVO marketStatusVO, int origin);

    void recoverLeagueByOrder(String slug, String myTeamId, int orderPosition, MarketStatusVO marketStatusVO, int origin);
}
