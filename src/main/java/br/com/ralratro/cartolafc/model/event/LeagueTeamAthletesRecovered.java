package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;

import java.util.List;
import java.util.Map;

/**
 * The drawn knockout league whose teams' athletes came, with each team's athlete ids keyed by the
 * team id as a string.
 */
public class LeagueTeamAthletesRecovered {

    private LeaguePosRaffleVO leaguePosRaffleVO;
    private Map<String, List<Integer>> listId;

    public LeagueTeamAthletesRecovered() {
    }

    public LeagueTeamAthletesRecovered(LeaguePosRaffleVO leaguePosRaffleVO, Map<String, List<Integer>> listId) {
        this.leaguePosRaffleVO = leaguePosRaffleVO;
        this.listId = listId;
    }

    public LeaguePosRaffleVO getLeaguePosRaffleVO() {
        return leaguePosRaffleVO;
    }

    public Map<String, List<Integer>> getListId() {
        return listId;
    }
}
