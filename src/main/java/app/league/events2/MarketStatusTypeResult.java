/*
 * Immutable market status bundled with two ints: a status type, annotated with
 * MarketStatusVO.Type, and a status code with no such annotation.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public final class MarketStatusTypeResult {

    public final MarketStatusVO marketStatus;
    public final int statusType;
    public final int statusCode;

    public MarketStatusTypeResult(MarketStatusVO marketStatus, @MarketStatusVO.Type int statusType, int statusCode) {
        this.marketStatus = marketStatus;
        this.statusType = statusType;
        this.statusCode = statusCode;
    }
}
