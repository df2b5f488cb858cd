/*
 * Carries the results of a league search together with either the user's leagues and invitation,
 * or the IOExceptions raised while reading them. The two constructors choose between those shapes.
 * With the first constructor the exception getters return null. With the second, getMyLeaguesVO
 * and getLeagueInviteVO return null, so a consumer can tell which shape arrived by testing for
 * null. Every field is set only at construction, since there are no setters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import java.io.IOException;
import java.util.List;

/**
 * Evento que informa a recuperação de um (ou mais) resultados de uma busca de ligas
 *
 */
public class SearchLeagueRecovered {

    private List<LeagueItemVO> leagueSearchList;
    /**
     * Set only by the second constructor, so it is null whenever the first constructor was used.
     */
    private IOException myLeaguesInvalidCacheException;
    private IOException leagueInvitationInvalidCacheException;
    private MyLeaguesVO myLeaguesVO;
    private LeagueInviteVO leagueInviteVO;

    /**
     * Success shape: both exception fields are left null.
     */
    public SearchLeagueRecovered(final List<LeagueItemVO> leagueSearchList,
                                 final MyLeaguesVO myLeaguesVO,final LeagueInviteVO leagueInviteVO) {

        this.leagueSearchList = leagueSearchList;
        this.myLeaguesVO = myLeaguesVO;
        this.leagueInviteVO = leagueInviteVO;
    }

    /**
     * Failure shape: myLeaguesVO and leagueInviteVO stay null, but the search list is still
     * carried.
     */
    public SearchLeagueRecovered(final List<LeagueItemVO> leagueSearchList,
                                 final IOException myLeaguesInvalidCacheException,
                                 final IOException leagueInvitationInvalidCacheException) {

        this.leagueSearchList = leagueSearchList;
        this.myLeaguesInvalidCacheException = myLeaguesInvalidCacheException;
        this.leagueInvitationInvalidCacheException = leagueInvitationInvalidCacheException;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return this.myLeaguesVO;
    }

    public LeagueInviteVO getLeagueInviteVO() {
        return this.leagueInviteVO;
    }

    /**
     * Filled by both constructors and returned as given, not copied.
     */
    public List<LeagueItemVO> getLeagueSearchList() {
        return this.leagueSearchList;
    }

    /**
     * Retorna a exception gerada caso o cache de minhas ligas seja invalido
     *
     * @return Exception IO
     */
    public IOException getMyLeaguesInvalidCacheException() {
        return myLeaguesInvalidCacheException;
    }

    public IOException getLeagueInvitationInvalidCacheException() {
        return leagueInvitationInvalidCacheException;
    }
}
