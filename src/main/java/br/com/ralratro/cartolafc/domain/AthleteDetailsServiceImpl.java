/*
 * Forwards matches-history requests to the HTTP repository, then listens on the repository bus for
 * the resulting event. It turns the event's history into point and price chart series and posts
 * them in a new event on the service bus. register must be called before results can arrive.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.ChartVO;
import br.com.ralratro.cartolafc.model.entities.MatchesHistoryVO;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesHistoryEvent;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class AthleteDetailsServiceImpl implements AthleteDetailsService {

    @Bean
    Bus bus;
    @Bean
    TeamRepositoryHttp teamRepositoryHttp;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverMatchesHistory(int clubId, int athleteType) {
        teamRepositoryHttp.recoverMatchesHistory(clubId, athleteType);
    }

    /**
     * Runs on the main thread. It subscribes only on the repository bus while its result goes to
     * the service bus, so the same event class serves both directions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverMatchesHistoryEvent(RecoverMatchesHistoryEvent event) {
        final List<MatchesHistoryVO> matchesHistory = event.getMatchesHistoryList();
        bus.getService().post(new RecoverMatchesHistoryEvent(
                recoverPointChart(matchesHistory),
                recoverPriceChart(matchesHistory)));
    }

    /**
     * One point per match in list order: x is the index, the value is the points, the label is the
     * round id. Rounds 3 and 4 with 5.2 and 8.0 points give (0, 5.2, "3") and (1, 8.0, "4"); an
     * empty list gives an empty series.
     */
    private List<ChartVO> recoverPointChart(final List<MatchesHistoryVO> matchesHistory) {
        final List<ChartVO> charts = new ArrayList<>();
        MatchesHistoryVO scoutingVO;

        for (int i = 0; i < matchesHistory.size(); i++) {
            scoutingVO = matchesHistory.get(i);
            charts.add(new ChartVO(i, scoutingVO.getPoints(),
                    String.valueOf(scoutingVO.getRoundId())));
        }

        return charts;
    }

    /**
     * Same layout as the point series, with price as the value.
     */
    private List<ChartVO> recoverPriceChart(final List<MatchesHistoryVO> matchesHistory) {
        final List<ChartVO> charts = new ArrayList<>();
        MatchesHistoryVO scoutingVO;

        for (int i = 0; i < matchesHistory.size(); i++) {
            scoutingVO = matchesHistory.get(i);
            charts.add(new ChartVO(i, scoutingVO.getPrice(),
                    String.valueOf(scoutingVO.getRoundId())));
        }

        return charts;
    }
}
