package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every method returns void, so results have to reach callers some other way than a return value.
 * The getScored overloads differ only in their parameters.
 */
@Deprecated
public interface ScoredRepositoryHttpOld {

    /**
     * Get score for candidates teams to league from remote (HTTP API).
     *
     * @param idsByLeague Map of league id to team ids.
     */
    void getScoredFromLeague(LeaguePosRaffleVO leaguePosRaffleVO, Map<String, List<Integer>> idsByLeague);

    /**
     * Get point of my team from remote (HTTP API).
     *
     * @param marketStatusVO    The current market status.
     * @param myTeamVO          My team.
     */
    void getScored(MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);

    /**
     * Get score for candidates teams to friend league from remote (HTTP API).
     *
     * @param listFriends       The friends to get your points.
     */
    void getScored(ArrayList<FriendVO> listFriends);

    /**
     * Get score for all candidates teams from remote (HTTP API).
     */
    void getScored();

}
