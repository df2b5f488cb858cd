/*
 * Declares how a sponsor league is loaded, by league id or by ordering slug together with market
 * status and round; the interface also extends Bus.Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

/**
 * League Interface
 */
public interface SponsorLeagueService extends Bus.Bind {
	void recoverLeague(String idLeague, int index);

	void recoverLeagueByOrder(String slug, String patrimonyStatus, int index, MarketStatusVO marketStatus, int round);

}
