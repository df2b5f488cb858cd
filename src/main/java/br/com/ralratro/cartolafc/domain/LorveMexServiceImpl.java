/*
 * Loads one league's details for display through a chain of bus events and ends by posting a
 * ready-to-render result event. recoverLeague starts the chain by requesting the user's leagues
 * list. Each subscribed handler then takes the event carrying the previous step's data and issues
 * the next repository request: first invites, then the league itself. onLoadLeague picks one of
 * four outcomes: an empty event, a pre-raffle list padded with invited and placeholder teams, a
 * champion summary, or a post-raffle knockout bracket, the last optionally after fetching line-ups
 * and partial scores. The two exception fields are shared state written early in the chain and
 * forwarded with the result events, and the handlers receive events only while registered.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication;
import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ChampionLeagueEvent;
import br.com.ralratro.cartolafc.model.event.LorveMexEmptyEvent;
import br.com.ralratro.cartolafc.model.event.LeagueInvitesListRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.MyLeaguesListRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.PostRaffleLeagueEvent;
import br.com.ralratro.cartolafc.model.event.PreRaffleLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredTeamsLeague;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LorveMexServiceImpl implements LorveMexService {
    TeamService teamService;
    LeagueServiceImpl leagueService;
    Bus bus;
    ScoredRepositoryHttp scoredRepositoryHttp;
    /**
     * Created directly here, unlike the other collaborators, which the subclass assigns from a
     * Context.
     */
    LeagueRepositoryHttp leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
    /**
     * Error reported with the user's leagues list, kept after the first step so later result
     * events can carry it; each new chain overwrites it.
     */
    private IOException myLeaguesInvalidCacheException;
    /**
     * Error from the invitations step, kept and forwarded the same way, though the champion event
     * does not include it.
     */
    private IOException leagueInvitationInvalidCacheException;

    @Override
    public void register() {
        // The @Subscribe handlers below receive events only while this object is registered here.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverLeague(String slug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, int origin) {
        // Only the first request is issued here; the rest of the work happens in the handlers
        // below as the following events arrive.
        leagueRepositoryHttp.recoverMyLeaguesList(slug, marketStatusVO, myTeamVO, origin);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyLeaguesListRecoveredEvent(MyLeaguesListRecoveredEvent event) {
        // Stored before continuing so the final posted event can report it even though later
        // events no longer carry it.
        myLeaguesInvalidCacheException = event.getException();
        // Passes the leagues list, market status and team along so the last step has everything
        // the formatting needs.
        leagueRepositoryHttp.recoverInvitesList(event.getSlug(), event.getMyLeaguesVO(),
                event.getMarketStatusVO(), event.getMyTeamVO(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueInvitesListRecoveredEvent(LeagueInvitesListRecoveredEvent event) {
        leagueInvitationInvalidCacheException = event.getLeagueInvitationException();
        // Third request; its event brings the league details together with the leagues list and
        // invites gathered so far.
        leagueRepositoryHttp.recoverLeague(event.getSlug(), event.getMyLeaguesVO(), event.getLeagueInviteVO(),
                event.getMarketStatusVO(), event.getMyTeamVO(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeague(RecoveredLeagueEvent event) {
        LeagueDetailsVO leagueDetailsVO = event.getLeagueDetailsVO();
        MarketStatusVO marketStatusVO = event.getMarketStatusVO();
        // A missing details object or league ends the chain with an empty event that still carries
        // both stored errors.
        if(leagueDetailsVO == null || leagueDetailsVO.getLeagueVO() == null) {
            bus.getService().post(new LorveMexEmptyEvent(this.myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
            return;
        }

        LeagueVO leagueVO = leagueDetailsVO.getLeagueVO();
        // Status fields are filled from the user's leagues and invitations before any branch, so
        // every result sees them.
        leagueService.formatStatus(leagueVO, event.getMyLeaguesVO());
        leagueService.formatInviteStatus(leagueVO, event.getLeagueInviteVO());
        // Before the raffle there is no bracket, only the member list, so the pre-raffle path
        // formats and posts its own event.
        if (!leagueVO.isRaffled()) {
            formatPreRaffle(event.getMyTeamVO(), leagueDetailsVO);
            return;
        } else {//Post raffle and Champion League events
            KnockoutKeysVO knockoutKeysVO =  leagueDetailsVO.getKnockoutKeysVO();
            // Example: with an end round of 38, a current round of 39 selects the champion path,
            // while round 38 does not.
            if(isChampion(marketStatusVO, leagueVO.getEndRound())) {
                // Order matters: this attaches team objects to each key's house and visiting
                // sides, which formatChampionTeams then reads to pick the winners.
                formatChampionLeague(leagueDetailsVO);
                formatChampionTeams(knockoutKeysVO, leagueDetailsVO);
                return;
            } else {
                // Only when the market status is 2 are team line-ups and then scores fetched
                // first, with the post-raffle event posted later from onRecoverScoredLeagueEvent;
                // any other status, or a null status, formats the bracket from the teams already
                // present and posts at once.
                if(marketStatusVO != null && marketStatusVO.getMarketStatus() == 2) {
                    leagueRepositoryHttp.recoverTeamsLeague(leagueDetailsVO, leagueVO.getLeagueId(), event.getOrigin());
                } else {
                    formatLeaguePosRaffle(knockoutKeysVO, leagueDetailsVO, leagueDetailsVO.getTeamVOList());
                    bus.getService().post(new PostRaffleLeagueEvent(leagueDetailsVO,
                        myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsLeagueRecovered(RecoveredTeamsLeague teamsLeagueEvent) {
        // Forwards the details and line-ups so scores can be requested for them; the result
        // returns in onRecoverScoredLeagueEvent.
        scoredRepositoryHttp.recoverScored(teamsLeagueEvent.getLeagueDetailsVO(), teamsLeagueEvent.getLeagueTeamAthleteVO(),teamsLeagueEvent.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverScoredLeagueEvent(RecoverScoredLeagueEvent scoredEvent) {
        LeagueDetailsVO leagueDetailsVO = scoredEvent.getLeagueDetailsVO();
        // The bracket is formatted here because the market-status branch skipped formatting while
        // waiting for scores.
        formatLeaguePosRaffle(leagueDetailsVO.getKnockoutKeysVO(), leagueDetailsVO, leagueDetailsVO.getTeamVOList());
        // Marks the keys of the league's current phase as holding partial content.
        formatLastKnockoutKey(leagueDetailsVO.getKnockoutKeysVO(), leagueDetailsVO.getLeagueVO());
        ScoredVO scoredVO = scoredEvent.getScoredVO();

        // Without scored athletes the teams get no partial scores, but the event is still posted.
        if (scoredVO != null && scoredVO.getScoredAthletesVO() != null) {
            teamService.formatTeamListPartial(leagueDetailsVO.getTeamVOList(),scoredVO.getScoredAthletesVO().getAthleteVOList(),
                    scoredEvent.getLeagueTeamAthletesVO(), leagueDetailsVO.getLeagueVO().isWithoutCaptain());
        }
        bus.getService().post(new PostRaffleLeagueEvent(leagueDetailsVO,
                myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
    }

    /**
     * Collects the team from each invitation, setting invite state 2 on the invitation's own
     * object; null or empty input gives an empty list.
     */
    private List<TeamVO> recoverInvitedTeams(List<LeagueInvitationVO> leagueInvitationVOList) {
        List<TeamVO> teamInvited = new ArrayList<>();

        if(leagueInvitationVOList != null && !leagueInvitationVOList.isEmpty()) {
            for (LeagueInvitationVO invites : leagueInvitationVOList) {
                TeamVO invitedTeamVO = invites.getTeamVO();
                invitedTeamVO.setInviteState(2);
                teamInvited.add(invitedTeamVO);
            }
        }
        return teamInvited;
    }

    /**
     * Fills the league up to its size with empty TeamVO(0) slots. Example: 16 total, 10 members
     * and 3 invited give 16 - 10 - 3 = 3 placeholders; a negative result adds none, and a null or
     * empty member list adds none whatever the size.
     */
    private List<TeamVO> recoverRemainingPlaceholderTeams(List<TeamVO> teamList, int totalTeams, int totalInvitedTeams) {
        List<TeamVO> placeholderList = new ArrayList<>();
        if(teamList != null && !teamList.isEmpty()) {
            int placeholderLimit = totalTeams - teamList.size() - totalInvitedTeams;
            for(int i = 0; i < placeholderLimit; i ++) {
                placeholderList.add(new TeamVO(0));
            }
        }
        return placeholderList;
    }

    private boolean isChampion(MarketStatusVO marketStatusVO, int totalRounds) {
        // True once the current round has passed the end round; a null market status never counts
        // as champion.
        return marketStatusVO != null && marketStatusVO.getCurrentRound() > totalRounds;
    }

    private void formatPreRaffle(MyTeamVO myTeamVO, LeagueDetailsVO leagueDetailsVO) {
        // When the owner's id matches the user's team id, the owner object is swapped for the
        // user's own team object.
        TeamVO ownerTeamVO = leagueDetailsVO.getOwnerTeamVO();
         if(ownerTeamVO != null && myTeamVO != null &&  myTeamVO.getTeamVO()!=null) {
           if(myTeamVO.getTeamVO().getTeamId() == ownerTeamVO.getTeamId()) {
               leagueDetailsVO.setOwnerTeamVO(myTeamVO.getTeamVO());
           }
         }

        List<TeamVO> teamList = leagueDetailsVO.getTeamVOList();
        List<TeamVO> teamInvited = recoverInvitedTeams(leagueDetailsVO.getLeagueInvitationVOList());
        //placeholder on league pre-raffle
        int totalInvitedTeams = teamInvited.size();
        // getLeagueVO is non-null here because onLoadLeague returns early otherwise.
        List<TeamVO> placeholderList = recoverRemainingPlaceholderTeams(leagueDetailsVO.getTeamVOList(), leagueDetailsVO.getLeagueVO().getTotalTeams(), totalInvitedTeams);
        // Members, invited teams and placeholders go to the team service together; the same member
        // list reference is then stored back on the details.
        teamService.joinTeams(teamList, teamInvited, placeholderList);
        leagueDetailsVO.setTeamVOList(teamList);
        bus.getService().post(new PreRaffleLeagueEvent(leagueDetailsVO,
                myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
    }


    /**
     * Finds the round entry whose knockout list holds a key in the league's current phase type,
     * comparing case-sensitively, and flags every key in that entry as partial content.
     */
    private void formatLastKnockoutKey(KnockoutKeysVO knockoutKeysVO, LeagueVO leagueVO) {
        if (knockoutKeysVO == null || knockoutKeysVO.getKnStringListMap() == null || leagueVO == null)
            return;
        Integer key = null;
        Map<Integer, List<KnockoutKeyVO>> knkeyListVO = knockoutKeysVO.getKnStringListMap();
        for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knkeyListVO.entrySet()) {
            for (KnockoutKeyVO knockoutKeyVO : entry.getValue()) {
                if (knockoutKeyVO.getPhaseType() != null && leagueVO.getPhaseType() != null &&
                        knockoutKeyVO.getPhaseType().equals(leagueVO.getPhaseType())) {
                    key = entry.getKey();
                    // The break only leaves the inner loop, so scanning goes on and the last
                    // matching entry in the map's iteration order wins.
                    break;
                }
            }
        }
        // A null key means no phase matched, and every key is left untouched.
        if(key!= null && knkeyListVO.containsKey(key)) {
            List<KnockoutKeyVO> knkeyListVOLast = knkeyListVO.get(key);
            if (knkeyListVOLast != null && !knkeyListVOLast.isEmpty() ){
                for (KnockoutKeyVO knockoutKeyVO : knkeyListVOLast) {
                    knockoutKeyVO.setContentPartial(true);
                }
            }
        }
    }

    /**
     * Fills each knockout key with its phase label and the team objects of its two sides, flags
     * champion sides, and records which map entry holds the current phase.
     */
    private void formatLeaguePosRaffle(KnockoutKeysVO knockoutKeysVO, LeagueDetailsVO leagueDetailsVO, List<TeamVO> teamVOList) {
        if(leagueDetailsVO == null || knockoutKeysVO == null || knockoutKeysVO.getKnStringListMap() == null ||
                teamVOList == null) {
            return;
        }
        Map<Integer, List<KnockoutKeyVO>> knkeyListVO = knockoutKeysVO.getKnStringListMap();
        // Zero-based entry index, incremented for every entry including those with a null list, so
        // it stays aligned with the map's iteration order.
        int i = 0;
        for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knkeyListVO.entrySet()){
               List<KnockoutKeyVO> knkeyListFilter = entry.getValue();
               if (knkeyListFilter != null) {
                       // All work on a key happens inside the team loop, so with an empty team
                       // list no labels, teams or current item are set.
                       for (TeamVO teamVO : teamVOList) {
                          int j = 0;
                          while (j < knkeyListFilter.size()) {
                             KnockoutKeyVO knockoutKeyVO = knkeyListFilter.get(j);
                             // Incremented before use so positions are 1-based: the third key in
                             // an entry is labelled with position 3.
                             j++;
                             formatLeaguePhase(knockoutKeyVO, j);

                             if (knockoutKeyVO.getPhaseType() != null && leagueDetailsVO.getLeagueVO() != null
                                      && leagueDetailsVO.getLeagueVO().getPhaseType() != null) {
                                   // Case-insensitive match; when several entries match, the last
                                   // one visited becomes the current item.
                                   if (knockoutKeyVO.getPhaseType().toLowerCase().equals(leagueDetailsVO.getLeagueVO().getPhaseType().toLowerCase())) {
                                           leagueDetailsVO.setCurrentItem(i);
                                   }
                               }
                               int teamId = teamVO.getTeamId();
                               // A side is filled when its club id equals the team id and flagged
                               // as champion when that id is also the key's champion id; both
                               // sides are checked independently.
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
                }

          i++;
        }
    }


    /**
     * Same side and champion matching as the post-raffle formatting, without tracking the current
     * item; a null or empty team list attaches nothing, so the champion summary then finds no
     * teams.
     */
    private void formatChampionLeague(LeagueDetailsVO leagueDetailsVO) {
        List<TeamVO> teamVOList = leagueDetailsVO.getTeamVOList();
        KnockoutKeysVO knockoutKeysVO = leagueDetailsVO.getKnockoutKeysVO();
        if(knockoutKeysVO == null || teamVOList == null || teamVOList.isEmpty()) {
            return;
        }
        Map<Integer, List<KnockoutKeyVO>> knkeyListVO = knockoutKeysVO.getKnStringListMap();
        for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knkeyListVO.entrySet()){
           List<KnockoutKeyVO> knkeyListFilter = entry.getValue();
            int j = 0;
            // Keys are the outer loop here, so each key's label is set once per team with the same
            // 1-based position.
            while (j < knkeyListFilter.size()) {
                KnockoutKeyVO knockoutKeyVO = knkeyListFilter.get(j);
                j++;
                for (TeamVO teamVO : teamVOList) {
                        formatLeaguePhase(knockoutKeyVO, j);
                        int teamId = teamVO.getTeamId();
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
        }
    }

    /**
     * Picks the champion and runner-up from the key coded F and the third-place winner from the
     * key coded T, using the sides attached earlier. If several keys share a code the last one
     * visited wins; any role not found is posted as null, and the event is posted even when there
     * are no keys.
     */
    private void formatChampionTeams(KnockoutKeysVO knockoutKeysVO, LeagueDetailsVO leagueDetailsVO) {
        TeamVO championTeamVO = null;
        TeamVO vicechampionTeamVO = null;
        TeamVO semichampionVO = null;
        if (knockoutKeysVO != null) {
            for (Map.Entry<Integer, List<KnockoutKeyVO>> entry : knockoutKeysVO.getKnStringListMap().entrySet()){
                List<KnockoutKeyVO> knkeyListFilter = entry.getValue();
                for(int j = 0; j < knkeyListFilter.size(); j++) {
                        KnockoutKeyVO knockoutKeyVO = knkeyListFilter.get(j);
                        TeamVO houseTeam = knockoutKeyVO.getHouseTeam();
                        TeamVO visitingTeam = knockoutKeyVO.getVisitingTeam();
                        switch (knockoutKeyVO.getPhaseType()){
                            case "F":
                                 int championId = knockoutKeyVO.getChampionId();
                                 // The winner is whichever side's team id equals the champion id;
                                 // the other side becomes runner-up, and is null if that side was
                                 // never attached.
                                 if (houseTeam != null && houseTeam.getTeamId() == championId) {
                                     championTeamVO = houseTeam;
                                     vicechampionTeamVO = visitingTeam;
                                 } else if (visitingTeam != null && visitingTeam.getTeamId() == championId) {
                                     vicechampionTeamVO = houseTeam;
                                     championTeamVO = visitingTeam;
                                 }
                                break;
                            case "T":
                                int championSemifinalId = knockoutKeyVO.getChampionId();
                                if (houseTeam != null && houseTeam.getTeamId() == championSemifinalId) {
                                    semichampionVO = houseTeam;
                                } else if (visitingTeam != null && visitingTeam.getTeamId() == championSemifinalId) {
                                    semichampionVO = visitingTeam;
                                }
                                break;
                       }
                }
            }
        }
      bus.getService().post(new ChampionLeagueEvent(leagueDetailsVO, championTeamVO,
                vicechampionTeamVO, semichampionVO, myLeaguesInvalidCacheException));

    }

    /**
     * Sets a localized phase label from the application's string resources: codes P, O, Q and S
     * include the 1-based position, T and F use fixed labels, and a null or any other code leaves
     * the label unchanged.
     */
    private void formatLeaguePhase(KnockoutKeyVO knockoutKeyVO, int position) {
        if (knockoutKeyVO.getPhaseType() == null) {
            return;
        }
        ElravexApplication app = ElravexApplication_.getInstance();
        switch (knockoutKeyVO.getPhaseType()) {
            case "P":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.league_type_first_round_with_position, position));
                break;
            case "O":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.league_type_eighth_finals_with_position, position));
                break;
            case "Q":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.league_type_quarter_finals_with_position, position));
                break;
            case "S":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.league_type_semi_final_with_position, position));
                break;
            case "T":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.view_holder_my_leagues_text_view_third_place_match));
                break;
            case "F":
                knockoutKeyVO.setLeaguePhase(app.getString(R.string.view_holder_my_leagues_text_view_end));
                break;
        }
    }
}
