/*
 * Loads a knockout league after its draw and prepares it for display on the service bus.
 * recoverLeaguePosRaffle requests the league off the main thread, and onLoadLeaguePosRaffleVO
 * posts the league at once, decorated, for any market status other than 2. Status 2 instead chains
 * two more requests, league athletes and then scored athletes. onScoredAthletesFromLeagueRecovered
 * then adds partial scores and the last knockout key before posting. Decoration pairs each
 * knockout key with its house and visiting teams, marks champions, names phases and builds the
 * league's date-range text.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.ScoredAthletesVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.LeagueTeamAthletesRecovered;
import br.com.ralratro.cartolafc.model.event.ScoredAthletesFromLeagueRecovered;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpOld;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PostRaffleLeagueLeagueServiceImpl implements PostRaffleLeagueService {

    @Bean
    BusImpl bus;

    @Bean(ScoredRepositoryHttpImplOld.class)
    ScoredRepositoryHttpOld scoredRepositoryHttp;
    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;
    @Bean(LeagueServiceImpl.class)
    LeagueService leagueService;

    @Override
    public void register() {
        // Handlers listen on the repository side of the bus; results go out on the service side.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }


    @Override
    @Background
    public void recoverLeaguePosRaffle(String slug, int marketStatus) {
        leagueRepositoryHttp.getPostRaffleLeague(slug, marketStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeaguePosRaffleVO(LeaguePosRaffleVO leaguePosRaffleVO) {
        // Only status 2 makes further requests, and the same LeaguePosRaffleVO is passed along so
        // the later handlers can finish it.
        if (leaguePosRaffleVO.getMarketStatus() != 2) {
            matchHouseAndVisitingTeams(leaguePosRaffleVO);
            setFullDateLeague(leaguePosRaffleVO.getLeagueVO());
            bus.getService().post(leaguePosRaffleVO);
        } else {
            leagueRepositoryHttp.getAthletesFromLeague(leaguePosRaffleVO, leaguePosRaffleVO.getLeagueVO().getLeagueId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueTeamAthletesRecovered(LeagueTeamAthletesRecovered event) {
        // Passes on the league object and the list id so both are at hand when the scored athletes
        // are handled.
        scoredRepositoryHttp.getScoredFromLeague(event.getLeaguePosRaffleVO(), event.getListId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoredAthletesFromLeagueRecovered(ScoredAthletesFromLeagueRecovered event) {

        LeaguePosRaffleVO leaguePosRaffleVO = event.getLeaguePosRaffleVO();
        KnockoutKeysVO knockoutKeysVO = leaguePosRaffleVO.getKnockoutKeysVO();
        ScoredAthletesVO scoredAthletesVO = event.getScoredVO().getScoredAthletesVO();

        matchHouseAndVisitingTeams(leaguePosRaffleVO);
        setFullDateLeague(leaguePosRaffleVO.getLeagueVO());

        // Partial formatting is skipped when no scored athletes came back; the league is still
        // decorated and posted.
        if (scoredAthletesVO != null) {
            leagueService.formatLorveMexPartial(scoredAthletesVO.getAthleteVOList(), event.getLeaguePosRaffleVO().getTeamVOList(), event.getListId());
        }

        // formatLastKnockoutKey gets the key map after matchHouseAndVisitingTeams has attached
        // team references to its keys.
        if (knockoutKeysVO != null) {
            leagueService.formatLastKnockoutKey(knockoutKeysVO.getKnStringListMap(), leaguePosRaffleVO.getLeagueVO());
        }

        bus.getService().post(leaguePosRaffleVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    /**
     * Links teams to knockout keys by id across every phase entry of the map, and does nothing
     * without keys or teams. count is the entry's index in map iteration order, so currentItem
     * ends as the index of the last entry holding a key whose phase type equals the league's. Each
     * key is named with its 1-based place in its list, and because this sits inside the team loop,
     * each key is renamed once per team with the same result.
     */
    private void matchHouseAndVisitingTeams(LeaguePosRaffleVO leaguePosRaffleVO) {
        List<TeamVO> teamVOList = leaguePosRaffleVO.getTeamVOList();
        KnockoutKeysVO knockoutKeysVO = leaguePosRaffleVO.getKnockoutKeysVO();

        if (knockoutKeysVO != null && teamVOList != null && !teamVOList.isEmpty()) {
            int count = 0;
            Map<Integer, List<KnockoutKeyVO>> knockoutKeysVOList = knockoutKeysVO.getKnStringListMap();
            for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knockoutKeysVOList.entrySet()) {
                List<KnockoutKeyVO> knockoutKeyVOs = entry.getValue();
                for (TeamVO teamVO : leaguePosRaffleVO.getTeamVOList()) {

                    for (int i = 0; i < knockoutKeyVOs.size(); i++) {
                        KnockoutKeyVO knockoutKeyVO = knockoutKeyVOs.get(i);
                        setLeaguePhaseName(knockoutKeyVO, i + 1);


                        if (knockoutKeyVO.getPhaseType() != null
                                && leaguePosRaffleVO.getLeagueVO() != null
                                && leaguePosRaffleVO.getLeagueVO().getPhaseType() != null
                                && knockoutKeyVO.getPhaseType().equals(leaguePosRaffleVO.getLeagueVO().getPhaseType())) {

                            leaguePosRaffleVO.setCurrentItem(count);
                        }

                        int teamId = teamVO.getTeamId();

                        // A team can be the house side of one key and the visiting side of
                        // another; a champion flag is set only on the side the team fills.
                        if (knockoutKeyVO.getHouseClubId() == teamId) {
                            if (teamId == knockoutKeyVO.getChampionId()) {
                                knockoutKeyVO.setHouseChampion(true);
                            }
                            knockoutKeyVO.setHouseTeam(teamVO);
                        }
                        if (knockoutKeyVO.getVisitingClubId() == teamId) {
                            if (teamId == knockoutKeyVO.getChampionId()) {
                                knockoutKeyVO.setVisitingChampion(true);
                            }
                            knockoutKeyVO.setVisitingTeam(teamVO);
                        }
                    }
                }
                count++;
            }
        }
    }

    /**
     * Leaves fullDate unchanged when either date is null or empty.
     */
    private void setFullDateLeague(LeagueVO leagueVO) {
        if (leagueVO == null) {
            return;
        }
        String startDate = leagueVO.getStartDate();
        String endDate = leagueVO.getEndDate();

        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            return;
        }

        leagueVO.setFullDate(formatDurationDate(startDate, endDate));
    }

    /**
     * Hyphens become slashes so that the deprecated Date(String) constructor can parse the text.
     * Both dates are then printed as day/month/year with a Brazilian Portuguese locale and
     * inserted into the from-to string resource.
     */
    private String formatDurationDate(String startDate, String endDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));

        return ElravexApplication_.getInstance().getString(R.string.view_league_pre_raffle_date_from_to,
                simpleDateFormat.format(new Date(startDate.replace("-", "/"))),
                simpleDateFormat.format(new Date(endDate.replace("-", "/"))));
    }

    /**
     * Codes P, O, Q and S get a label numbered with position; e.g. the third key of a Q list gets
     * the quarter-final label with 3. T and F use fixed labels, and a null or any other code
     * leaves leaguePhase unchanged.
     */
    private void setLeaguePhaseName(KnockoutKeyVO knockoutKeyVO, int position) {


        if (knockoutKeyVO.getPhaseType() == null) {
            return;
        }
        switch (knockoutKeyVO.getPhaseType()) {
            case "P":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_first_round_with_position, position));
                break;
            case "O":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_eighth_finals_with_position, position));
                break;
            case "Q":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_quarter_finals_with_position, position));
                break;
            case "S":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_semi_final_with_position, position));
                break;
            case "T":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_third_place_match));
                break;
            case "F":
                knockoutKeyVO.setLeaguePhase(ElravexApplication_.getInstance().getString(R.string.league_type_final));
                break;
        }
    }

}
