/*
 * Requests a league's post-raffle data through the HTTP repository and enriches the
 * LeaguePosRaffleVO it receives on the repository bus before reposting it on the service bus. The
 * enrichment attaches TeamVO objects to each knockout key by club id and gives keys a localized
 * phase name. It also fills champion and vice-champion from the final ("F") key, third place from
 * the "T" key, and the league's formatted date range. register has to be called first, because
 * results and HTTP failures reach this object only through its bus subscribers.
 */
package br.com.ralratro.cartolafc.domain;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.ChampionVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.ThirdChampionVO;
import br.com.ralratro.cartolafc.model.entities.ViceChampionVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpOld;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ChampionLeagueServiceImpl
        implements ChampionLeagueService {

    /**
     * Its repository bus delivers incoming results to the subscribers below, and its service bus
     * carries the enriched results onward.
     */
    @Bean
    BusImpl bus;

    @Bean(
            RequestErrorHandlerServiceFromParentImpl.class
    )
    RequestErrorHandlerService requestErrorService;

    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Bean(ScoredRepositoryHttpImplOld.class)
    ScoredRepositoryHttpOld scoredRepositoryHttp;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }


    @Override
    public void recoverLeaguePosRaffle(@NonNull final String slug, @MarketStatusVO.Type final int showMarket) {
        // Nothing is returned here; the outcome is expected back through the bus subscribers of
        // this class.
        leagueRepositoryHttp.getPostRaffleLeague(slug, showMarket);
    }

    /**
     * Runs on the main thread and mutates the received object in place. Enrichment finishes before
     * the post, so service-bus listeners see teams, phase labels, podium and date already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeagueChampion(LeaguePosRaffleVO leaguePosRaffleVO) {
        matchHouseAndVisitingTeams(leaguePosRaffleVO);
        setFullDateLeague(leaguePosRaffleVO.getLeagueVO());
        bus.getService().post(leaguePosRaffleVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(final HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    /**
     * For each key in every map entry, scans the whole team list and attaches the team whose id
     * equals the house or visiting club id. That side is flagged as champion when the id also
     * equals championId. Does nothing when the keys are null or the team list is null or empty.
     */
    void matchHouseAndVisitingTeams(final LeaguePosRaffleVO leaguePosRaffleVO) {
        final List<TeamVO> teamVOList = leaguePosRaffleVO.getTeamVOList();
        final KnockoutKeysVO knockoutKeysVO = leaguePosRaffleVO.getKnockoutKeysVO();
        if (knockoutKeysVO!= null && teamVOList != null && !teamVOList.isEmpty()) {

            final Map<Integer, List<KnockoutKeyVO>> knockoutKeyMap = knockoutKeysVO.getKnStringListMap();
            for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knockoutKeyMap.entrySet()) {
                final List<KnockoutKeyVO> knockoutKeyVOs = entry.getValue();
                for (int i = 0; i < knockoutKeyVOs.size(); i++) {
                    final KnockoutKeyVO knockoutKeyVO = knockoutKeyVOs.get(i);
                    for (TeamVO teamVO : teamVOList) {
                        // The position is the 1-based index within this entry's list, so the third
                        // key of an entry is labelled with position 3.
                        setLeaguePhaseName(knockoutKeyVO, i + 1);
                        final int teamId = teamVO.getTeamId();
                        if (knockoutKeyVO.getHouseClubId() == teamId) {
                            if (teamId == knockoutKeyVO.getChampionId()) knockoutKeyVO.setHouseChampion(true);
                            knockoutKeyVO.setHouseTeam(teamVO);
                        }
                        if (knockoutKeyVO.getVisitingClubId() == teamId) {
                            if (teamId == knockoutKeyVO.getChampionId()) knockoutKeyVO.setVisitingChampion(true);
                            knockoutKeyVO.setVisitingTeam(teamVO);
                        }
                    }
                    // Runs after the team loop because the champion setters read the house and
                    // visiting teams attached above. setViceChampion must follow setChampion
                    // because it reads the ChampionVO that setChampion stores.
                    switch (knockoutKeyVO.getPhaseType()) {
                        case "F":
                            setChampion(leaguePosRaffleVO, knockoutKeyVO);
                            setViceChampion(leaguePosRaffleVO, knockoutKeyVO);
                            break;
                        case "T":
                            setThirdChampion(leaguePosRaffleVO, knockoutKeyVO);
                            break;
                        default: break;
                    }
                }
            }
        }
    }

    /**
     * A championId of 0 or less means no winner is set, so nothing is stored. Example: house 10,
     * visiting 20, championId 20 wraps the visiting team in a ChampionVO. If neither team has been
     * attached, the previous ChampionVO is kept.
     */
    void setChampion(final LeaguePosRaffleVO leaguePosRaffleVO, final KnockoutKeyVO knockoutKeyVO) {
        if (leaguePosRaffleVO!= null && knockoutKeyVO!= null && knockoutKeyVO.getChampionId() > 0) {
            final int championId = knockoutKeyVO.getChampionId();
            TeamVO teamVO = null;
            if (knockoutKeyVO.getHouseClubId() == championId) teamVO = knockoutKeyVO.getHouseTeam();
            else if (knockoutKeyVO.getVisitingClubId() == championId) teamVO = knockoutKeyVO.getVisitingTeam();
            if (teamVO!= null) leaguePosRaffleVO.setChampionVO(new ChampionVO(teamVO));
        }
    }

    /**
     * Takes the champion's id from the ChampionVO already stored and picks the house team when the
     * house club differs from it, otherwise the visiting team. Example: champion 20 with house 10
     * makes the house team vice-champion. It does nothing until a ChampionVO exists.
     */
    void setViceChampion(final LeaguePosRaffleVO leaguePosRaffleVO, final KnockoutKeyVO knockoutKeyVO) {
        if (leaguePosRaffleVO!= null && leaguePosRaffleVO.getChampionVO() != null && knockoutKeyVO!= null && leaguePosRaffleVO.getChampionVO().getTeamVO().getTeamId() > 0) {
            final int championId = leaguePosRaffleVO.getChampionVO().getTeamVO().getTeamId();
            TeamVO teamVO = null;
            if (knockoutKeyVO.getHouseClubId() != championId) teamVO = knockoutKeyVO.getHouseTeam();
            else if (knockoutKeyVO.getVisitingClubId() != championId) teamVO = knockoutKeyVO.getVisitingTeam();
            if (teamVO!= null) leaguePosRaffleVO.setViceChampionVO(new ViceChampionVO(teamVO));
        }
    }

    /**
     * Applies the same winner selection as setChampion to the third-place key and stores the
     * result as a ThirdChampionVO.
     */
    void setThirdChampion(final LeaguePosRaffleVO leaguePosRaffleVO, final KnockoutKeyVO knockoutKeyVO) {
        if (leaguePosRaffleVO!= null && knockoutKeyVO!= null && knockoutKeyVO.getChampionId() > 0) {
            final int championId = knockoutKeyVO.getChampionId();
            TeamVO teamVO = null;
            if (knockoutKeyVO.getHouseClubId() == championId) teamVO = knockoutKeyVO.getHouseTeam();
            else if (knockoutKeyVO.getVisitingClubId() == championId) teamVO = knockoutKeyVO.getVisitingTeam();
            if (teamVO!= null) leaguePosRaffleVO.setThirdChampionVO(new ThirdChampionVO(teamVO));
        }
    }

    /**
     * Codes P, O, Q and S pass the position as a format argument to their string resource. T and F
     * use fixed labels, and any other code leaves leaguePhase unchanged.
     */
    void setLeaguePhaseName(final KnockoutKeyVO knockoutKeyVO, final int position) {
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
            default: break;
        }
    }

    /**
     * The full date is set only when both dates are non-null and non-empty; otherwise fullDate
     * keeps its previous value.
     */
    void setFullDateLeague(final LeagueVO leagueVO) {
        if (leagueVO != null) {
            final String startDate = leagueVO.getStartDate();
            final String endDate = leagueVO.getEndDate();
            if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty())
                leagueVO.setFullDate(formatDurationDate(startDate, endDate));
        }
    }

    /**
     * Each date has its dashes turned into slashes and is parsed with the Date(String)
     * constructor. It is then formatted as dd/MM/yyyy in the pt-BR locale, and both results fill
     * the from-to string resource.
     */
    String formatDurationDate(final String startDate, final String endDate) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
        return ElravexApplication_.getInstance().getString(R.string.view_league_pre_raffle_date_from_to, simpleDateFormat.format(new Date(startDate.replace("-", "/"))), simpleDateFormat.format(new Date(endDate.replace("-", "/"))));
    }
}
