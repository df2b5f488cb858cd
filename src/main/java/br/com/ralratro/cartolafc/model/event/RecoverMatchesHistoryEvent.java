/*
 * Holds either a list of match history entries or a pair of chart lists, one for points and one
 * for prices, depending on which constructor built it. Fields from the other constructor stay
 * null, so a reader must know which getters hold data.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ChartVO;
import br.com.ralratro.cartolafc.model.entities.MatchesHistoryVO;

import java.util.List;

public class RecoverMatchesHistoryEvent {

    private List<MatchesHistoryVO> matchesHistoryList;
    private List<ChartVO> pointChartList;
    private List<ChartVO> priceChartList;

    public RecoverMatchesHistoryEvent(final List<MatchesHistoryVO> matchesHistoryList) {
        this.matchesHistoryList = matchesHistoryList;
    }

    /**
     * Points come first and prices second; both are List<ChartVO>, so swapped arguments would
     * still compile.
     */
    public RecoverMatchesHistoryEvent(final List<ChartVO> pointChartList, final List<ChartVO> priceChartList) {
        this.pointChartList = pointChartList;
        this.priceChartList = priceChartList;
    }

    public List<MatchesHistoryVO> getMatchesHistoryList() {
        return matchesHistoryList;
    }

    public List<ChartVO> getPointChartList() {
        return pointChartList;
    }

    public List<ChartVO> getPriceChartList() {
        return priceChartList;
    }
}
