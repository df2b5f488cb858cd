/*
 * Declares league operations for a service that also binds to the bus through Bus.Bind; only
 * recoverSlugList returns a value, and the other four methods return void.
 */
package br.com.ralratro.cartolafc.domain;

import androidx.annotation.Nullable;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import java.util.List;

public interface MyLeaguesService
    extends Bus.Bind
{

    public List<String> recoverSlugList(List<LeagueVO> leagueVOList);

    public void recoverReactivateLeagues(int origin);

    public void removeReactivate(String slug, int leagueId);

    /**
     * showMessage is a nullable Boolean, so callers may pass true, false or null.
     */
    public void reactivateLeague(String slug, int leagueId, @Nullable Boolean showMessage);

    public void recoverChallengeDisputes(MyLeaguesVO myLeagus, LeagueInviteVO myLeaguesInvite, List<HeadToHeadInviteVO> headToHeadInvites, List<LeagueVO> disputesnotViewed, int origin);

}
