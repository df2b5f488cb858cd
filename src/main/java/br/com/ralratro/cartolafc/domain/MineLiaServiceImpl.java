/*
 * Turns a user's team into a MineLiaVO highlight of its best and worst scorers by chaining
 * repository events. recoverLastTeam asks the repository for the team, a TeamRecoveredEvent then
 * triggers recoverHighlight, and the MineLiaRecoveredEvent from the repository bus is enriched and
 * reposted on the service bus. The handlers only fire after register has been called.
 * onMineLiaRecoveredEvent always ends by posting exactly one event, either MineLiaRecoveredEvent
 * or MineLiaEmptyEvent.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionsVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.event.MineLiaEmptyEvent;
import br.com.ralratro.cartolafc.model.event.MineLiaRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.TeamRecoveredEvent;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLiaServiceImpl
    extends BaseServiceImpl
    implements MineLiaService
{

    /**
     * Repository asked first for the team and then for its highlight.
     */
    TeamRepositoryHttp teamRepositoryHttp;
    /**
     * Picks the top and bottom scorers, then formats their picture, shield and position.
     */
    AthleteService athleteService;

    /**
     * Listens on the repository bus. MineLiaRecoveredEvent is received there and reposted on the
     * service bus, so the two buses must stay apart.
     */
    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverLastTeam(MyTeamVO myTeamVO, int origin) {
        if ((myTeamVO == null) || (myTeamVO.getTeamVO() == null)) {
            bus.getService().post(new MineLiaEmptyEvent());
            return;
        }
        // Only the team id and origin go to the repository; origin comes back in
        // TeamRecoveredEvent and is passed on to recoverHighlight.
        teamRepositoryHttp.recoverTeam(myTeamVO.getTeamVO().getTeamId(), origin);
    }

    /**
     * Runs on the main thread and forwards the event's team and origin unchanged to
     * recoverHighlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredMyTeamEvent(TeamRecoveredEvent event) {

        teamRepositoryHttp.recoverHighlight(event.getMyTeamVO(), event.getOrigin());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineLiaRecoveredEvent(MineLiaRecoveredEvent event) {
        MyTeamVO myTeamVO = event.getMyTeamVO();
        MineLiaVO mineLiaVO = event.getMineLiaVO();
        // Repeats the null check from recoverLastTeam because the team arrives again inside this
        // event.
        if ((myTeamVO == null) || (myTeamVO.getTeamVO() == null)) {
            bus.getService().post(new MineLiaEmptyEvent());
            return;
        }
        if (mineLiaVO != null) {
            List<AthleteVO> atletas = myTeamVO.getAthletesList();
            ClubsVO times = myTeamVO.getClubsVO();
            if ((atletas != null) && (times != null)) {
                // Both scorers are picked from the list that copyAthletes returns, and the captain
                // id goes to each pick; formatAthleteList later works on the original atletas
                // list.
                List<AthleteVO> atletasCopy = athleteService.copyAthletes(atletas);
                AthleteVO bestRound = athleteService.recoverHighestScorer(atletasCopy, myTeamVO.getCaptainId());
                AthleteVO worstRound = athleteService.recoverLowestScorer(atletasCopy, myTeamVO.getCaptainId());
                // Both scorers are needed; otherwise mineLiaVO is posted without highlights.
                if ((bestRound != null) && (worstRound != null)) {
                    athleteService.formatAthletePicture(bestRound);
                    athleteService.formatAthletePicture(worstRound);
                    athleteService.formatShield(bestRound, times);
                    athleteService.formatShield(worstRound, times);
                    // Position formatting is optional: without positions the scorers still get
                    // picture and shield and are stored on mineLiaVO.
                    PositionsVO posicoes = myTeamVO.getPositionsVO();
                    if ((posicoes != null) && (posicoes.getPositionVOList() != null)) {
                        athleteService.formatPosition(bestRound, posicoes.getPositionVOList());
                        athleteService.formatPosition(worstRound, posicoes.getPositionVOList());
                        athleteService.formatAthleteList(atletas, posicoes.getPositionVOList(), times, null);
                    }
                    mineLiaVO.setHighestScorerAthlete(bestRound);
                    mineLiaVO.setLowestScorerAthlete(worstRound);
                }
            }
            // Any non-null mineLiaVO ends here, even when athletes or clubs are missing.
            bus.getService().post(new MineLiaRecoveredEvent(mineLiaVO));
            return;
        }
        // Reached only when the team is present but mineLiaVO is null.
        bus.getService().post(new MineLiaEmptyEvent());
    }

}
