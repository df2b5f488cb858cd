/*
 * Bundles a league value object, a map from string keys to integer id lists, and a scored value
 * object, all set together by the three-argument constructor and read back through getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

import java.util.List;
import java.util.Map;

public class ScoredAthletesFromLeagueRecovered {

    private LeaguePosRaffleVO leaguePosRaffleVO;
    private Map<String, List<Integer>> listId;
    private ScoredVO scoredVO;


    /**
     * Leaves all three fields null, and no setters exist to fill them later.
     */
    public ScoredAthletesFromLeagueRecovered() {
    }

    public ScoredAthletesFromLeagueRecovered(LeaguePosRaffleVO leaguePosRaffleVO, Map<String, List<Integer>> listId, ScoredVO scoredVO) {

        this.leaguePosRaffleVO = leaguePosRaffleVO;
        this.listId = listId;
        this.scoredVO = scoredVO;
    }

    public LeaguePosRaffleVO getLeaguePosRaffleVO() {
        return leaguePosRaffleVO;
    }

    public Map<String, List<Integer>> getListId() {
        return listId;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }
}
