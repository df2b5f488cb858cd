/*
 * Contract for requesting one round's matches, bindable to the bus.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

public interface TeamDetailsService extends Bus.Bind {

    void recoverMatchesByRound(int year, int context, int round);

}
