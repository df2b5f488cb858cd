/*
 * Callback for a league, keyed by its slug, that receives a market status change together with the
 * team data, or a market message; it extends Bus.Bind.
 */
package league;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public interface MarketStatusCallback extends Bus.Bind {
    void onMarketStatusChanged(@NonNull String leagueSlug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);
    void onMarketMessage(String leagueSlug);
}
