/*
 * Connects league screens to the league repositories: most request methods just forward to the
 * HTTP repository, which afterInject creates and which must exist before any of them run. Results
 * arrive as events on the bus's repository side, where register() subscribes this object, and
 * every handler runs on the main thread and mostly reposts to the service side, sometimes reshaped
 * or split into filled and empty variants. Loading my leagues takes two steps: onRecoverMyLeagues
 * starts the invite fetch and keeps its cache error until onLeagueInvitesRecovered merges both
 * into one event. The remaining methods set display statuses, highlight pictures, live partials
 * and knockout flags in place on the objects passed in, and keep the opted-in league ids as JSON
 * on disk.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.LeagueKnockoutVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.CreatedLeagueEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.ExcludedLeagueEvent;
import br.com.ralratro.cartolafc.model.event.InvitedTeamListEmpty;
import br.com.ralratro.cartolafc.model.event.InvitedTeamListRecovered;
import br.com.ralratro.cartolafc.model.event.LeagueInvitesRecovered;
import br.com.ralratro.cartolafc.model.event.LeagueNameValidEvent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.MyLeaguesAndMyInvitesEvent;
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed;
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredParticipants;
import br.com.ralratro.cartolafc.model.event.RecoveredPendingInvitesEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredPendingInvitesEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredRounds;
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent;
import br.com.ralratro.cartolafc.model.event.TeamBanishedSuccessfully;
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueServiceImpl implements LeagueService {

    /**
     * Bus, disk repository and elravex are package-visible and are assigned from outside, by
     * LeagueServiceImpl_.init_, before afterInject runs.
     */
    Bus bus;

    LeagueRepositoryDisk leagueRepositoryDisk;

    Elravex elravex;

    /**
     * Created by afterInject rather than injected; every forwarding method dereferences it, so it
     * must be set first.
     */
    LeagueRepositoryHttp leagueRepositoryHttp;
    /**
     * Used only for the opted-in league id list; readSlugList parses with
     * BaseServiceImpl.OBJECT_MAPPER instead.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Each field keeps its value until the next event of its kind replaces it.
     * onLeagueInvitesRecovered therefore reports the my-leagues error from the most recent
     * RecoveredMyLeaguesEvent.
     */
    private IOException myLeaguesInvalidCacheException;
    private IOException leagueInvitationInvalidCacheException;


    /**
     * Calling this again replaces the HTTP repository with a fresh instance.
     */
    public void afterInject() {
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
    }

    /**
     * Registrar para receber eventos através da Bus
     */
    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    /**
     * Desregistrar para receber eventos através da Bus
     */
    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    /**
     * Chama o servço para recuperar a lista das ligas de um time elravex
     */
    @Override
    public void recoverMyLeaguesAndMyInvites(int teamId) {
        leagueRepositoryHttp.recoverMyLeagues(teamId);
    }

    /**
     * Also carries head-to-head invites and leagues to reactivate; onRecoverMyLeagues passes lists
     * of the same kind from its event to recoverInvites.
     */
    @Override
    public void recoverMyLeaguesAndMyInvites(List<HeadToHeadInviteVO> headToHeadInviteVOList, List<LeagueVO> leagueVOListReactivate, int teamId) {
        leagueRepositoryHttp.recoverMyLeagues(headToHeadInviteVOList, leagueVOListReactivate, teamId);
    }

    /**
     * First step: stores the cache error for the second step and asks for invites, passing the
     * leagues, both extra lists and the origin along unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverMyLeagues(RecoveredMyLeaguesEvent myLeaguesEvent) {
        myLeaguesInvalidCacheException = myLeaguesEvent.getMyLeaguesInvalidCacheException();
        leagueRepositoryHttp.recoverInvites(
                myLeaguesEvent.getMyLeaguesVO(),
                myLeaguesEvent.getHeadToHeadInviteVOList(),
                myLeaguesEvent.getLeagueVOListReactivate(),
                myLeaguesEvent.getOrigin());
    }

    /**
     * Second step: joins the invite result with the stored my-leagues error, so service listeners
     * get leagues, invites and both cache errors in one event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueInvitesRecovered(LeagueInvitesRecovered invitesRecovered) {
        leagueInvitationInvalidCacheException = invitesRecovered.getLeagueInvitationException();
        bus.getService().post(
                new MyLeaguesAndMyInvitesEvent(
                        invitesRecovered.getMyLeaguesVO(),
                        invitesRecovered.getCachedInvite(),
                        invitesRecovered.getHeadToHeadInviteVOList(),
                        invitesRecovered.getLeagueVOListReactivate(),
                        myLeaguesInvalidCacheException,
                        leagueInvitationInvalidCacheException));
    }

    @Override
    public void recoverRounds(int seasonId) {
        leagueRepositoryHttp.recoverRounds(seasonId);
    }

    @Override
    public void checkNameExistence(String leagueName, int teamId) {
        leagueRepositoryHttp.validateName(leagueName, teamId);
    }

    @Override
    public void createLeague(LeagueVO leagueVO, int teamId) {
        leagueRepositoryHttp.createLeague(leagueVO, teamId);
    }

    @Override
    public void updateLeague(LeagueVO leagueVO, int teamId) {
        // The slug identifying the league is read from the same object that carries the new
        // values.
        leagueRepositoryHttp.updateLeague(leagueVO.getSlug(), leagueVO, teamId);
    }

    @Override
    public void recoverParticipants(String slug, int teamId) {
        leagueRepositoryHttp.recoverParticipants(slug, teamId);
    }

    @Override
    public void banTeam(String slug, List<TeamVO> teams, int teamId) {
        // Only teams with the checked flag set are sent, by slug. An empty selection still sends
        // an empty list; onRecoveredParticipants clears the flags when participants load.
        leagueRepositoryHttp.banTeam(slug, extractListSlugsToExcluded(teams), teamId);
    }

    @Override
    public void participate(String slug, int teamId) {
        leagueRepositoryHttp.participate(slug, teamId);
    }

    @Override
    public void excludeLeague(String slug, int teamId) {
        leagueRepositoryHttp.excludeLeague(slug, teamId);
    }

    /**
     * A pending invitation makes the league an invitation (4312, the type of my leagues' invitation rows), answered by
     * the invitation's message id.
     */
    @Override
    public void setTypeLeagueInfo(LeagueKnockoutVO league) {
        LeagueVO leagueVO = league.getLeagueVO();
        if (leagueVO != null && league.isPendingInvite()) {
            leagueVO.setType(4312);
            leagueVO.setMessageId(league.getPendingInviteId());
        }
    }

    @Override
    public void requestInvite(String slug, int teamId) {
        leagueRepositoryHttp.requestInvite(slug, teamId);
    }

    @Override
    public void recoverPendingInvites(String slug, int teamId) {
        leagueRepositoryHttp.recoverPendingInvites(slug, teamId);
    }

    @Override
    public void acceptInvitation(int messageId, int teamId) {
        leagueRepositoryHttp.acceptInvitation(messageId, teamId);
    }

    @Override
    public void declineInvitation(int messageId, int teamId) {
        leagueRepositoryHttp.declineInvitation(messageId, teamId);
    }

    @Override
    public void leaveLeague(String slug, int teamId) {
        leagueRepositoryHttp.leaveLeague(slug, teamId);
    }

    /**
     * Membership in my leagues wins and skips the privacy switch. Example: league id 7 found in
     * myLeaguesVO gets 1010 whatever its privacy; otherwise privacy "f" is upper-cased to "F" and
     * gives 5050. A code other than A, F or M leaves the status as it was. A null or empty
     * my-leagues list goes straight to the switch.
     */
    @Override
    public void formatStatus(LeagueVO leagueVO, MyLeaguesVO myLeaguesVO) {
        Boolean isMyLeague = false;
        if (myLeaguesVO != null && myLeaguesVO.getLeagueVOList() != null && !myLeaguesVO.getLeagueVOList().isEmpty()) {
            for (LeagueVO myLeague : myLeaguesVO.getLeagueVOList()) {
                if (leagueVO.getLeagueId() == myLeague.getLeagueId()) {
                    leagueVO.setStatus(1010);
                    isMyLeague = true;
                    break;
                }
            }
        }
        // Status depends on the league's privacy code
        if (!isMyLeague)
            switch (leagueVO.getPrivacy().toUpperCase()) {
                case "A":
                    leagueVO.setStatus(2020);
                    break;
                case "F":
                    leagueVO.setStatus(5050);
                    break;
                case "M":
                    leagueVO.setStatus(3030);
            }
    }

    /**
     * validateInviteStatus first sets the invite status from received invitations, then a matching
     * sent request sets the separate status field. If this runs after formatStatus, it overwrites
     * the status set there. A null leagueInviteVO changes nothing.
     */
    @Override
    public void formatInviteStatus(LeagueVO leagueVO, LeagueInviteVO leagueInviteVO) {
        if (leagueInviteVO != null) {
            validateInviteStatus(leagueVO, leagueInviteVO.getLeagueInvitationVO());
            List<LeagueInvitationVO> leagueInvitationVOListSent = leagueInviteVO.getSentRequestsVO();
            if (leagueInvitationVOListSent != null && !leagueInvitationVOListSent.isEmpty())
                for (LeagueInvitationVO vo : leagueInvitationVOListSent) {
                    if (leagueVO.getLeagueId() == vo.getLeagueVO().getLeagueId()) {
                        leagueVO.setStatus(4040);
                        break;
                    }
                }
        }
    }

    /**
     * Only the first received invitation with the item's league id is used. With no match, or a
     * null or empty list, the item stays untouched.
     */
    @Override
    public void insertInviteInformation(LeagueItemVO item, LeagueInviteVO leagueInviteVO) {
        if (leagueInviteVO != null && leagueInviteVO.getLeagueInvitationVO() != null && !leagueInviteVO.getLeagueInvitationVO().isEmpty())
            for (LeagueInvitationVO vo : leagueInviteVO.getLeagueInvitationVO()) {
                if (item.getLeagueId() == vo.getLeagueVO().getLeagueId()) {
                    item.setMessageId(vo.getMessageId());
                    item.setInviteStatus(2222);
                    break;
                }
            }
    }

    /**
     * Returns the same object it was given. Owner is true only when my team, its TeamVO and the
     * owner are all present and their team ids are equal.
     */
    @Override
    public LeagueDetailsVO formatLeagueDetailsVO(LeagueDetailsVO leagueDetailsVO) {
        MyTeamVO myTeamVO = elravex.getMyTeamVO();
        leagueDetailsVO.setOwner(
                ((myTeamVO != null && myTeamVO.getTeamVO() != null) &&
                        (leagueDetailsVO.getOwnerTeamVO() != null) &&
                        (myTeamVO.getTeamVO().getTeamId() == leagueDetailsVO.getOwnerTeamVO().getTeamId())));

        // Friends come first, then the other participants minus my team and friends, capped at
        // five. Example: friends [A, B], participants [A, C, me, D, E, F] → [A, B, C, D, E, F] →
        // pictures of A, B, C, D, E.
        leagueDetailsVO.setParticipantsHighlightsPicture(
                extractPicturesHighlights(
                        extractListTeamHighlights(
                                leagueDetailsVO.getFriendsTeamVOList(),
                                leagueDetailsVO.getTeamVOList(),
                                leagueDetailsVO.getMyRankingTeam()))
        );
        return leagueDetailsVO;
    }

    /**
     * A missing or unreadable stored list starts empty. Accepting one league twice stores its id
     * twice, which shouldShowOptIn tolerates because it only checks contains. LeagueServiceImpl_
     * runs this on a background thread.
     */
    @Override
    public void acceptAgeOfMajorityCondition(int leagueId) {
        List<Integer> myLeagueList = recoverLeagueIdOptIn();
        if (myLeagueList == null) {
            myLeagueList = new ArrayList<>();
        }
        myLeagueList.add(leagueId);
        saveLeagueIdWithOptIn(myLeagueList);
    }

    /**
     * Shows the opt-in only when the editorial asks for it and the league id is not recorded. A
     * null league or an unreadable list also gives true; a null editorial gives false.
     */
    @Override
    public boolean shouldShowOptIn(EditorialVO editorialVO, LeagueVO league) {
        if (editorialVO != null && editorialVO.isOptIn()) {
            List<Integer> leagueIdList = recoverLeagueIdOptIn();
            return !(league != null && leagueIdList != null && leagueIdList.contains(league.getLeagueId()));
        }
        return false;
    }

    /**
     * On an IOException the trace is printed and null is returned, so callers must handle null.
     */
    @Override
    public ArrayList<String> readSlugList() {
        try {
            return BaseServiceImpl.OBJECT_MAPPER.readValue(
                    leagueRepositoryDisk.recoverSlugs(),
                    new TypeReference<ArrayList<String>>() {
                    }
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This handler and the plain relays below it post the same event instance again on the service
     * bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExcludedLeagueEvent(ExcludedLeagueEvent excludedLeagueEvent) {
        bus.getService().post(excludedLeagueEvent);
    }

    /**
     * The event's LeagueDetailsVO must be non-null. Example: owner 10 with teams {10 state 1, 11
     * state 1, 12 state 0} gives only team 11. A missing owner, an empty list or no such team
     * posts InvitedTeamListEmpty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredParticipants(RecoveredParticipants recoveredParticipants) {
        LeagueDetailsVO leagueDetailsVO = recoveredParticipants.getLeagueDetailsVO();
        TeamVO ownerTeamVO = leagueDetailsVO.getOwnerTeamVO();
        List<TeamVO> teamVOList = leagueDetailsVO.getTeamVOList();
        if (ownerTeamVO != null && teamVOList != null && !teamVOList.isEmpty()) {
            List<TeamVO> teamConfirmedList = recoverConfirmedTeamList(teamVOList, ownerTeamVO.getTeamId());
            if (!teamConfirmedList.isEmpty()) {
                bus.getService().post(new InvitedTeamListRecovered(teamConfirmedList));
                return;
            }
        }
        bus.getService().post(new InvitedTeamListEmpty());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamBanishedSuccessfully(TeamBanishedSuccessfully teamBanishedSuccessfully) {
        bus.getService().post(teamBanishedSuccessfully);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatedLeagueEvent(CreatedLeagueEvent createdLeagueEvent) {
        bus.getService().post(createdLeagueEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedLeagueEvent(UpdatedLeagueEvent updatedLeagueEvent) {
        bus.getService().post(updatedLeagueEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueNameValidEvent(LeagueNameValidEvent leagueNameValidEvent) {
        bus.getService().post(leagueNameValidEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredRounds(RecoveredRounds recoveredRounds) {
        bus.getService().post(recoveredRounds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestForParticipationSent(RequestForParticipationSent requestSent) {
        // Builds a new event with the same response message and query rather than reposting the
        // received instance.
        bus.getService().post(new RequestForParticipationSent(requestSent.getResponseMessageVO(), requestSent.getQuery()));
    }

    /**
     * Only the requests list is passed on. A null details object or a null or empty list posts the
     * empty event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredPendingInvitesEvent(RecoveredPendingInvitesEvent recoveredInvitesPending) {
        LeagueDetailsVO leagueDetailsVO = recoveredInvitesPending.getLeagueDetailsVO();
        if (leagueDetailsVO != null && leagueDetailsVO.getRequests() != null && !leagueDetailsVO.getRequests().isEmpty())
            bus.getService().post(new RecoveredPendingInvitesEvent(leagueDetailsVO.getRequests()));
        else
            bus.getService().post(new RecoveredPendingInvitesEmptyEvent());
    }

    /**
     * addLordeTia runs before the repost, so service listeners see it applied. Accepting an
     * invitation does the same; declining only relays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipationConfirmed(ParticipationConfirmed participationConfirmed) {
        elravex.addLordeTia();
        bus.getService().post(new ParticipationConfirmed(participationConfirmed.getResponseMessageVO(), participationConfirmed.getQuery()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsAccepted(AcceptInvitationEvent acceptInvitationEvent) {
        elravex.addLordeTia();
        bus.getService().post(acceptInvitationEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsDeclined(DeclineInvitationEvent declineInvitationEvent) {
        bus.getService().post(declineInvitationEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveLeagueSuccessfulEvent(LeaveLeagueSuccessfulEvent leaveLeagueSuccessfulEvent) {
        bus.getService().post(leaveLeagueSuccessfulEvent);
    }

    /**
     * Example: a knockout league with members 16 and totalTeams 16 gives 3333; with 15 of 16, or
     * any non-knockout league, it gives 2222. No match leaves the invite status unchanged.
     */
    private void validateInviteStatus(LeagueVO leagueVO, List<LeagueInvitationVO> leagueInvitationVOListConfirmed) {
        if (leagueInvitationVOListConfirmed != null && !leagueInvitationVOListConfirmed.isEmpty())
            for (LeagueInvitationVO vo : leagueInvitationVOListConfirmed) {
                if (leagueVO.getLeagueId() == vo.getLeagueVO().getLeagueId()) {
                    // A full knockout league can't take the invite anymore
                    leagueVO.setInviteStatus(leagueVO.isKnockout() && (leagueVO.getMembers() >= leagueVO.getTotalTeams()) ?
                            3333 :
                            2222);
                    break;
                }
            }
    }

    private List<String> extractListSlugsToExcluded(List<TeamVO> teamVOList) {
        List<String> slugList = new ArrayList<>();
        for (TeamVO vo : extractListTeamsToExcluded(teamVOList))
            slugList.add(vo.getTeamSlug());
        return slugList;
    }

    private List<TeamVO> extractListTeamsToExcluded(List<TeamVO> teamVOList) {
        List<TeamVO> teamVOListToExcluded = new ArrayList<>();
        for (TeamVO vo : teamVOList)
            if (vo.isChecked())
                teamVOListToExcluded.add(vo);
        return teamVOListToExcluded;
    }

    /**
     * Each kept team's checked flag is reset, so a later banTeam sends only the teams ticked after
     * this load.
     */
    private List<TeamVO> recoverConfirmedTeamList(List<TeamVO> teamVOList, int ownerTeamId) {
        List<TeamVO> confirmedList = new ArrayList<>();
        for (TeamVO teamVO : teamVOList)
            if (teamVO.getInviteState() == 1 && ownerTeamId != teamVO.getTeamId()) {
                teamVO.setChecked(false);
                confirmedList.add(teamVO);
            }

        return confirmedList;
    }

    /**
     * Builds a new list when both lists exist. If either is null, the participants list itself is
     * returned, possibly null, which extractPicturesHighlights turns into no pictures. List.remove
     * drops the first element equal to the participant.
     */
    private List<TeamVO> extractListTeamHighlights(List<TeamVO> teamVOListFriends, List<TeamVO> teamVOListParticipants, TeamVO myTeam) {
        if (teamVOListFriends != null && teamVOListParticipants != null) {
            List<TeamVO> participantsListWithoutFriendsAndMyTeam = new ArrayList<>(teamVOListParticipants);
            List<TeamVO> finalTeamList = new ArrayList<>(teamVOListFriends);

            for (TeamVO participantTeamVO : teamVOListParticipants) {
                if (participantTeamVO != null && myTeam != null && participantTeamVO.getTeamId() == myTeam.getTeamId()) {
                    participantsListWithoutFriendsAndMyTeam.remove(participantTeamVO);
                    continue;
                }
                for (TeamVO friendTeamVO : teamVOListFriends) {
                    if (friendTeamVO != null && participantTeamVO != null && myTeam != null &&
                            ((friendTeamVO.getTeamId() == participantTeamVO.getTeamId()) ||
                                    (participantTeamVO.getTeamId() == myTeam.getTeamId()))) {
                        participantsListWithoutFriendsAndMyTeam.remove(participantTeamVO);
                        break;
                    }
                }
            }
            finalTeamList.addAll(participantsListWithoutFriendsAndMyTeam);
            return finalTeamList;
        }
        return teamVOListParticipants;
    }

    /**
     * Walks the whole list but keeps only indexes 0 to 4, in list order. Null pictures are kept as
     * they are.
     */
    private List<String> extractPicturesHighlights(List<TeamVO> teamVOList) {
        List<String> pictureList = new ArrayList<>();
        if (teamVOList != null && !teamVOList.isEmpty())
            for (int i = 0; i < teamVOList.size(); i++)
                if (i < 5)
                    pictureList.add(teamVOList.get(i).getProfilePicture());

        return pictureList;
    }

    /**
     * Any IOException is printed and turned into null, which both callers handle.
     */
    private List<Integer> recoverLeagueIdOptIn() {
        try {
            return objectMapper.readValue(
                    leagueRepositoryDisk.recoverLeagueIdOptIn(),
                    new TypeReference<ArrayList<Integer>>() {
                    }
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On an IOException from serialising or saving, the trace is printed and the exception goes no
     * further.
     */
    private void saveLeagueIdWithOptIn(List<Integer> myLeaguesList) {
        try {
            leagueRepositoryDisk.saveLeagueIdWithOptIn(objectMapper.writeValueAsString(myLeaguesList));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Athlete ids are looked up under the team id as a string. Only listed athletes with non-null
     * points add to the sum and count; both stay null, not zero, when nothing scored. Example:
     * "42" → [7, 11], with 7 at 3.5, 9 at 2.0 and 11 null, gives partial 3.5 and count 1. Any null
     * argument returns at once.
     */
    @Override
    public void formatLorveMexPartial(List<AthleteVO> scoredAthletes, List<TeamVO> teams, Map<String, List<Integer>> athleteIdsByTeam) {
        if (scoredAthletes == null || teams == null || athleteIdsByTeam == null) {
            return;
        }
        for (TeamVO teamVO : teams) {
            List<Integer> athleteIds = athleteIdsByTeam.get(String.valueOf(teamVO.getTeamId()));
            Double teamPartial = null;
            Integer scoredCount = null;
            if (athleteIds != null) {
                for (AthleteVO athleteVO : scoredAthletes) {
                    if (athleteIds.contains(athleteVO.getAthleteId()) && athleteVO.getPointsNumScored() != null) {
                        teamPartial = (teamPartial != null ? teamPartial : 0) + athleteVO.getPointsNumScored();
                        scoredCount = scoredCount != null ? scoredCount + 1 : 1;
                    }
                }
            }
            teamVO.setTeamPartial(teamPartial);
            teamVO.setScoredAthletes(scoredCount);
        }
    }

    /**
     * Flags every key in the list holding a key of the league's phase type. Nothing changes when
     * no list matches.
     */
    @Override
    public void formatLastKnockoutKey(Map<Integer, List<KnockoutKeyVO>> knockoutKeys, LeagueVO leagueVO) {
        if (knockoutKeys == null || leagueVO == null || leagueVO.getPhaseType() == null) {
            return;
        }
        List<KnockoutKeyVO> currentKeys = null;
        for (List<KnockoutKeyVO> keys : knockoutKeys.values()) {
            for (KnockoutKeyVO knockoutKeyVO : keys) {
                if (leagueVO.getPhaseType().equals(knockoutKeyVO.getPhaseType())) {
                    currentKeys = keys;
                    // This break leaves only the inner loop, so a later matching list, in the
                    // map's iteration order, replaces an earlier one.
                    break;
                }
            }
        }
        if (currentKeys != null) {
            for (KnockoutKeyVO knockoutKeyVO : currentKeys) {
                knockoutKeyVO.setContentPartial(true);
            }
        }
    }
}
