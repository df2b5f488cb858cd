/*
 * Event object carrying a list of ranking-order strings, set at construction and replaceable
 * through the setter; the getter returns the stored list reference.
 */
package br.com.ralratro.cartolafc.model.event;

import java.util.List;

public class RecoverAllRankingOrderLeagueEvent {
    private List<String>  rankingOrderList;

    public RecoverAllRankingOrderLeagueEvent(List<String> rankingOrderList) {
        this.rankingOrderList = rankingOrderList;
    }

    public List<String> getRankingOrderList() {
        return rankingOrderList;
    }

    public void setRankingOrderList(List<String> rankingOrderList) {
        this.rankingOrderList = rankingOrderList;
    }
}
