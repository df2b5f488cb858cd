package league;

import androidx.annotation.NonNull;

import bus.EventBus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

/**
 * Callback for league market updates; leagueSlug is non-null, the status and team arguments carry
 * no such guarantee.
 */
public interface MarketStatusCallback extends EventBus.LeaguePresenter {
    void onMarketStatusChanged(@NonNull String leagueSlug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);
    void onMarketMessage(String leagueSlug);
}
