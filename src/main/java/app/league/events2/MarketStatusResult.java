/*
 * Immutable pair of a market status and the IOException from fetching it; either reference may be
 * null.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

import java.io.IOException;

public final class MarketStatusResult {

    public final MarketStatusVO marketStatus;
    public final IOException error;

    public MarketStatusResult(MarketStatusVO marketStatus, IOException error) {
        this.marketStatus = marketStatus;
        this.error = error;
    }
}
