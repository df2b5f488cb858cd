/*
 * Contract for a bus-registered service that requests an athlete's matches history.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

public interface AthleteDetailsService extends Bus.Bind {

    void recoverMatchesHistory(int clubId, int athleteType);
}
