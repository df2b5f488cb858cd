/*
 * Builds the list of teams a user can pick for a league from team searches, friend pages and
 * league details that arrive on the event bus. Handlers get events only between register and
 * unregister. Friend and search events either hand their teams to the league repository or are
 * answered at once from the friends JSON cached under the "friends" key. League-detail events drop
 * the owner's team, check and disable teams already in the league, and post TeamListState or
 * TeamListHolder. Any path that ends with no teams posts EmptyTeamsSearchedEvent instead.
 */
package allerel;

import app.friends.Friend;
import app.league.events2.EmptyTeamsSearchedEvent;
import app.league.events2.AlleRelDetailState;
import app.league.events2.AlleRelState;
import app.league.events2.PagedItems;
import app.league.events2.ResponseMessageWrapper;
import app.league.events2.RoundRobinDetailTeams;
import app.league.events2.RoundRobinTeamsState;
import app.league.events2.TeamFilterState;
import app.league.events2.TeamListDraft;
import app.league.events2.TeamListHolder;
import app.league.events2.TeamListState;

import com.selvoro.cartolafc.cache.KeyValueCache;

import com.selvoro.cartolafc.cache.CacheEntry;

import bus.EventBusProvider;

import br.com.ralratro.cartolafc.common.Bus;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class TeamSelectionEventHandler implements Bus.Bind {

    public final EventBusProvider eventBus;
    public final LeagueRepositoryHttpImpl leagueRepository;
    public final TeamRepositoryHttpImpl teamRepository;
    /**
     * Read by loadFriendsFromCache under the "friends" key; nothing in this class writes to it.
     */
    public final KeyValueCache localCache;

    public TeamSelectionEventHandler() {
        this.eventBus = EventBusProvider.getInstance();
        this.leagueRepository = new LeagueRepositoryHttpImpl();
        this.teamRepository = new TeamRepositoryHttpImpl();
        this.localCache = KeyValueCache.Factory.create();
    }

    @Override
    public void register() {
        // The @Subscribe methods below get no events until this runs; pair it with unregister to
        // stop delivery.
        eventBus.bus.register(this);
    }

    @Override
    public void unregister() {
        eventBus.bus.unregister(this);
    }

    /**
     * BACKGROUND mode keeps the conversion and the cache read off the main thread when the event
     * is posted from it. The total field picks the path: 1298 goes to the league repository, 2343
     * uses the cached friends, and any other value, or a path that yields no teams, ends in
     * EmptyTeamsSearchedEvent.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFriendTeamRecovered(PagedItems paged) {
        if (paged.total == 1298 && paged.items != null) {
            // Copies each Friend's id, pro flag, photo, names, slug and crest URL into a new
            // TeamVO, keeping page order.
            final ArrayList<TeamVO> friendTeams = new ArrayList<>();
            final List<Friend> friends = paged.items;

            for (int i = 0; i < friends.size(); i++) {
                final Friend friend = friends.get(i);
                TeamVO teamVO = new TeamVO();
                teamVO.setTeamId(friend.getTeamId());
                teamVO.setPro(friend.isPro());
                teamVO.setProfilePicture(friend.getPhoto());
                teamVO.setTeamName(friend.getTeamName());
                teamVO.setPlayerName(friend.getPlayerName());
                teamVO.setTeamSlug(friend.getTeamSlug());
                teamVO.setShieldPicture(friend.getCrestPngUrl());
                friendTeams.add(teamVO);
            }

            // An empty page falls through, and since 1298 is not 2343 it ends in
            // EmptyTeamsSearchedEvent.
            if (!friendTeams.isEmpty()) {
                // The paging token, hasMore flag and page size pass through unchanged; this
                // handler posts nothing itself on this path.
                leagueRepository.recoverLeagueAfterFriends(
                        paged.nextToken,
                        paged.hasMore,
                        friendTeams,
                        paged.pageSize);
                return;
            }
        }

        if (paged.total == 2343) {
            final ArrayList<MyTeamVO> friends = loadFriendsFromCache();
            final List<TeamVO> teams = Collections.emptyList();
            final ArrayList<TeamVO> finalTeams = new ArrayList<>();

            // When the cache read failed, friends is null, nothing is added, and the method ends
            // in EmptyTeamsSearchedEvent.
            if (friends == null && teams != null) {
                finalTeams.addAll(teams);
            } else if (friends != null && teams == null) {
                finalTeams.addAll(extractTeams(friends));
            } else if (friends != null && teams != null) {
                // Drops from teams each entry whose id matches a cached friend's team, so no team
                // is listed twice once both lists are appended.
                for (MyTeamVO myTeam : friends) {
                    for (TeamVO teamRem : teams) {
                        if (myTeam.getTeamVO() != null && myTeam.getTeamVO().getTeamId() == teamRem.getTeamId()) {
                            teams.remove(teamRem);
                            break;
                        }
                    }
                }

                finalTeams.addAll(extractTeams(friends));
                finalTeams.addAll(teams);
            }

            if (!finalTeams.isEmpty()) {
                // The draft carries friend teams first, each already checked by extractTeams, then
                // the remaining teams.
                TeamListDraft draft = new TeamListDraft();
                draft.teams = finalTeams;
                eventBus.bus.post(draft);
                return;
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    /**
     * Worked case: league teams {5,7}, invited team 9, event teams {3,5,9,11}, owner 3, otherTeams
     * {11}. Team 3 is removed, 5 and 9 become checked and disabled, 11 is only checked, and
     * TeamListState carries {5,9,11}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueAfterSearchEvent(AlleRelDetailState event) {
        LeagueDetailsVO details = event.details;
        if (details != null) {
            List<TeamVO> teamVOS = details.getTeamVOList();
            // Appends invited teams to the list object that getTeamVOList returned, so invitations
            // count as members in the loops below.
            addInvitedTeams(teamVOS, details.getLeagueInvitationVOList());

            TeamVO ownerTeam = details.getOwnerTeamVO();
            List<TeamVO> teams = event.teams;

            if (ownerTeam != null) {
                // Remove o proprio time
                for (TeamVO team : teams) {
                    // Only the first team with the owner's id goes. The break right after remove
                    // stops the for-each before its iterator moves over the changed list.
                    if (team.getTeamId() == ownerTeam.getTeamId()) {
                        teams.remove(team);
                        break;
                    }
                }
            }

            // Teams match by id only. A team found in both lists is checked and disabled by the
            // first loop, and the second loop just sets checked again.
            for (TeamVO finalTeam : teams) {
                for (TeamVO team : teamVOS) {
                    if (team.getTeamId() == finalTeam.getTeamId()) {
                        finalTeam.setChecked(true);
                        finalTeam.setDisabled(true);
                        break;
                    }
                }

                for (TeamVO team : event.otherTeams) {
                    if (team.getTeamId() == finalTeam.getTeamId()) {
                        finalTeam.setChecked(true);
                        break;
                    }
                }
            }

            if (!teams.isEmpty()) {
                eventBus.bus.post(new TeamListState(teams));
                return;
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    /**
     * Same merge as the search handler, but without otherTeams, and it posts TeamListHolder
     * instead of TeamListState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueAfterFriendsEvent(AlleRelState event) {
        LeagueDetailsVO details = event.details;
        if (details != null) {
            List<TeamVO> detailsTeams = details.getTeamVOList();

            addInvitedTeams(detailsTeams, details.getLeagueInvitationVOList());
            if (details.getOwnerTeamVO() != null) {
                removeTeamWithId(details.getOwnerTeamVO().getTeamId(), event.teams);
            }

            for (TeamVO eventTeam : event.teams) {
                for (TeamVO detailsTeam : detailsTeams) {
                    if (detailsTeam.getTeamId() == eventTeam.getTeamId()) {
                        eventTeam.setChecked(true);
                        eventTeam.setDisabled(true);
                        break;
                    }
                }
            }

            if (!event.teams.isEmpty()) {
                eventBus.bus.post(new TeamListHolder(event.teams));
                return;
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    /**
     * Round-robin variant. Membership comes from detail.getMembers(), with Team.getId() compared
     * to TeamVO.getTeamId(). There are no invitations to add; otherwise it matches the league
     * search handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredRoundRobinLeagueAfterSearchEvent(RoundRobinTeamsState event) {
        RoundRobinLeagueDetail detail = event.detail;
        if (detail != null) {
            List<TeamVO> detailsTeams = event.teams;
            // If no team carries the owner id, the list is left unchanged.
            removeTeamWithId(detail.getOwnerTeamId(), detailsTeams);

            for (TeamVO finalTeam : detailsTeams) {
                for (Team team : detail.getMembers()) {
                    if (team.getId() == finalTeam.getTeamId()) {
                        finalTeam.setChecked(true);
                        finalTeam.setDisabled(true);
                        break;
                    }
                }

                for (TeamVO team : event.otherTeams) {
                    if (team.getTeamId() == finalTeam.getTeamId()) {
                        finalTeam.setChecked(true);
                        break;
                    }
                }
            }

            if (!detailsTeams.isEmpty()) {
                eventBus.bus.post(new TeamListState(detailsTeams));
                return;
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    /**
     * Drops the owner's team, checks and disables members, and posts TeamListHolder; otherTeams is
     * not consulted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredRoundRobinLeagueAfterFriendsEvent(RoundRobinDetailTeams event) {
        RoundRobinLeagueDetail detail = event.detail;
        if (detail != null) {
            List<TeamVO> teams = event.teams;
            removeTeamWithId(detail.getOwnerTeamId(), teams);

            for (TeamVO finalTeam : teams) {
                for (Team team : detail.getMembers()) {
                    if (team.getId() == finalTeam.getTeamId()) {
                        finalTeam.setChecked(true);
                        finalTeam.setDisabled(true);
                        break;
                    }
                }
            }

            if (!teams.isEmpty()) {
                eventBus.bus.post(new TeamListHolder(teams));
                return;
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    /**
     * The screen's presenter hears the wrapper itself on this same bus, so only the response goes
     * on, unwrapped, as the invite service hands it on; the wrapper posted again would come back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsInvitedSuccessfully(final ResponseMessageWrapper event) {
        eventBus.bus.post(event.response);
    }

    /**
     * event.count picks the branch: 1298 hands the search to the league repository, and 2343
     * checks results against cached friends and reserve teams. Anything else, or a null or empty
     * list, posts EmptyTeamsSearchedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSearchedSuccessfully(TeamFilterState event) {
        final int blubber = event.count;
        final List<TeamVO> teamVOS = event.teams;

        List<TeamVO> otherTeams = null;
        if (teamVOS != null) {
            if (!teamVOS.isEmpty()) {
                otherTeams = event.reserveTeams;

                if (blubber == 1298) {
                    final String searchTerm = event.label;
                    final List<TeamVO> fTeams = teamVOS;
                    final List<TeamVO> fOtherTeams = otherTeams;
                    final int offset = event.limit;
                    final boolean showBackFriends = event.enabled;

                    leagueRepository.recoverLeagueAfterSearch(
                            searchTerm,
                            fTeams,
                            fOtherTeams,
                            offset,
                            showBackFriends);
                    return;
                }

                if (blubber == 2343) {
                    // extractTeams turns a null cache result into an empty list, so a failed cache
                    // read only means that no friend matches.
                    final ArrayList<TeamVO> friends = extractTeams(loadFriendsFromCache());

                    if (!friends.isEmpty() || !otherTeams.isEmpty()) {
                        // A result becomes checked if its id matches any cached friend or reserve
                        // team. Nothing is disabled, and every result is posted whether matched or
                        // not. Example: results {4,6}, friends {6} and no reserve teams post {4,6}
                        // with only 6 checked.
                        for (TeamVO remTeam : teamVOS) {
                            for (TeamVO myTeam : friends) {
                                if (remTeam.getTeamId() == myTeam.getTeamId()) {
                                    remTeam.setChecked(true);
                                }
                            }

                            for (TeamVO fTeam : otherTeams) {
                                if (remTeam.getTeamId() == fTeam.getTeamId()) {
                                    remTeam.setChecked(true);
                                }
                            }
                        }
                    }

                    eventBus.bus.post(new TeamListState(teamVOS));
                    return;
                }
            }
        }

        eventBus.bus.post(new EmptyTeamsSearchedEvent());
    }

    @NonNull
    public static ArrayList<TeamVO> extractTeams(final ArrayList<MyTeamVO> teams) {
        final ArrayList<TeamVO> teamVOS = new ArrayList<>();

        if (teams != null) {
            for (MyTeamVO team : teams) {
                TeamVO teamVO = team.getTeamVO();
                if (teamVO != null) {
                    teamVO.setChecked(true);
                    teamVOS.add(teamVO);
                }
            }
        }

        return teamVOS;
    }

    /**
     * Parses the JSON stored under "friends" with Jackson. Any IOException is printed and gives a
     * null result, which callers must handle.
     */
    public final ArrayList<MyTeamVO> loadFriendsFromCache() {
        try {
            final ObjectMapper om = new ObjectMapper();
            final CacheEntry cachedFriends = localCache.get("friends");
            return om.readValue(cachedFriends != null ? cachedFriends.getJson() : "", new FriendsTypeReference());
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        return null;
    }

    @NonNull
    public static void addInvitedTeams(@NonNull List<TeamVO> teamVOS,
                                                    final List<LeagueInvitationVO> invitationVOS) {
        final ArrayList<TeamVO> teamVOList = new ArrayList<>();

        if (invitationVOS != null) {
            for (LeagueInvitationVO invitationVO : invitationVOS) {
                TeamVO teamVO = invitationVO.getTeamVO();
                if (teamVO != null) {
                    teamVOList.add(teamVO);
                }
            }
        }

        teamVOS.addAll(teamVOList);
    }

    /**
     * Removes only the first team with the id; later teams with the same id stay. The break right
     * after remove keeps the for-each from using its iterator after the list changed.
     */
    public static void removeTeamWithId(int teamId, @NonNull List<TeamVO> teamVOList) {
        for (TeamVO teamVO1 : teamVOList) {
            if (teamVO1.getTeamId() == teamId) {
                teamVOList.remove(teamVO1);
                break;
            }
        }
    }
}
