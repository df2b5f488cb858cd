/*
 * Line-up contract on Bus.Bind: load a round's matches, refresh after buying.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

public interface LineUpService extends Bus.Bind {

    void recoverMatches(int roundId);

    void updateTeamAfterBuying();
}
