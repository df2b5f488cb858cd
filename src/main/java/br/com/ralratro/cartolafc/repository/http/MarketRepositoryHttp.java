/*
 * Declares the one call that asks for the market status, tagged with the caller's origin.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;

public interface MarketRepositoryHttp {
    void recoverMarketStatus(@BaseErrorEvent.Origin int origin);
}
