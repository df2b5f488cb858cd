/*
 * Turns team-selection requests into calls on the HTTP and disk repositories, then handles their
 * results as subscribers on the repository bus and posts what the screen needs on the service bus,
 * so register must run before any result can arrive here. The type code picks one of two flows.
 * League invitation fetches the league's details and marks teams already in the league or invited
 * as checked and disabled. Follow friends merges in the followed teams saved on disk as JSON.
 * Results are flags set in place on the TeamVO lists the events carry, and a path that finds
 * nothing posts EmptyInvitedTeams.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.EmptyInvitedTeams;
import br.com.ralratro.cartolafc.model.event.FacebookTeamListRecovered;
import br.com.ralratro.cartolafc.model.event.FacebookTeamRecovered;
import br.com.ralratro.cartolafc.model.event.FriendsTeamsRecovered;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueAfterFacebookEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueAfterSearchEvent;
import br.com.ralratro.cartolafc.model.event.SearchedTeamsListRecovered;
import br.com.ralratro.cartolafc.model.event.TeamsInvitedSuccessfully;
import br.com.ralratro.cartolafc.model.event.TeamsSavedOnDiskFailed;
import br.com.ralratro.cartolafc.model.event.TeamsSavedOnDiskSuccessfully;
import br.com.ralratro.cartolafc.model.event.TeamsSearchedSuccessfully;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTeamsServiceImpl implements SelectTeamsService {

    /**
     * Both bus channels are used: handlers subscribe on getRepository() and every outcome is
     * posted on getService().
     */
    Bus bus;

    FriendsRepositoryDisk friendsRepositoryDisk;

    TeamRepositoryHttp teamRepositoryHttp;

    /**
     * The only collaborator with an initializer; the other three fields start null and must be
     * assigned before use.
     */
    LeagueRepositoryHttp leagueRepositoryHttp = new LeagueRepositoryHttpImpl();

    @Override
    public void register() {
        // Until this runs, none of the @Subscribe handlers below receive repository events.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverFacebookTeams(String teamSlug, int type, int origin) {
        teamRepositoryHttp.recoverFacebookTeams(teamSlug, type, origin);
    }

    @Override
    public void search(String name, int type, String ownerTeamSlug, List<TeamVO> teamSelectedList, int viewOrigin) {
        teamRepositoryHttp.search(name, type, ownerTeamSlug, teamSelectedList, viewOrigin);
    }

    @Override
    public void inviteTeams(String leagueSlug, List<TeamVO> teamVOList, int viewOrigin) {
        // The teams are reduced to their slugs, in list order, before the request goes out.
        leagueRepositoryHttp.inviteTeams(leagueSlug, recoverSlugList(teamVOList), viewOrigin);
    }

    @Override
    public void followFriends(List<TeamVO> teamVOList) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Null entries are dropped, and the rest are wrapped as MyTeamVO and written by
            // Jackson as one JSON array string.
            String myTeamVOListJSON = objectMapper.writeValueAsString(convertTeamsToMyTeamList(teamVOList));
            friendsRepositoryDisk.saveFriends(myTeamVOListJSON);
            // Success is posted only after saveFriends returns; exceptions other than
            // JsonProcessingException are not caught in this method.
            bus.getService().post(new TeamsSavedOnDiskSuccessfully());
        } catch (JsonProcessingException e) {
            // Only serialization errors reach this branch, so the disk is never written when the
            // failure event is posted.
            e.printStackTrace();
            bus.getService().post(new TeamsSavedOnDiskFailed());
        }
    }

    /**
     * In BACKGROUND mode the event bus moves delivery off the main thread when the event was
     * posted from it, which keeps the disk read in recoverFriendsFromDisk off that thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFacebookTeamRecovered(FacebookTeamRecovered facebookTeamRecovered) {
        int type = facebookTeamRecovered.getType();
        // 1298: league invitation flow
        if (
                type == 1298 &&
                        facebookTeamRecovered.getFacebookTeamsVO() != null
                ) {
            List<TeamVO> facebookList = facebookTeamRecovered.getFacebookTeamsVO().getTeamVOList();
            if (facebookList != null && !facebookList.isEmpty()) {
                // The teams travel with the request so that the league reply can be matched
                // against them in onRecoveredLeagueAfterFacebookEvent.
                leagueRepositoryHttp.recoverLeagueAfterFacebook(
                        facebookTeamRecovered.getSlug(),
                        facebookList,
                        facebookTeamRecovered.getOrigin()
                );
                // Returning here skips both the friends flow and the final empty post.
                return;
            }
        }
        // 2343: follow friends flow
        if (type == 2343) {
            // Example: disk holds teams 1 and 2, the event holds 2 and 3; the merge yields 1 and 2
            // marked checked, followed by 3.
            List<TeamVO> formattedFriendsList = formatFriendsTeamList(
                    recoverFriendsFromDisk(),
                    facebookTeamRecovered.getFacebookTeamsVO() != null ? facebookTeamRecovered.getFacebookTeamsVO().getTeamVOList() : null
            );
            if (!formattedFriendsList.isEmpty()) {
                bus.getService().post(new FriendsTeamsRecovered(formattedFriendsList));
                return;
            }
        }
        // Reached for an invitation type without teams, a friends merge that came out empty, or
        // any other type code.
        bus.getService().post(new EmptyInvitedTeams());
    }

    /**
     * MAIN mode delivers this handler on the Android main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsSearchedSuccessfully(TeamsSearchedSuccessfully teamsSearchedSuccessfully) {
        int type = teamsSearchedSuccessfully.getType();
        List<TeamVO> teamSearchedList = teamsSearchedSuccessfully.getTeamSearchedList();
        if (
                teamSearchedList != null &&
                        !teamSearchedList.isEmpty()
                ) {
            // For the friends flow this list must not be null, because its isEmpty() is checked
            // below.
            List<TeamVO> teamSelectedList = teamsSearchedSuccessfully.getTeamSelectedList();
            if (type == 1298) {
                leagueRepositoryHttp.recoverLeagueAfterSearch(
                        teamsSearchedSuccessfully.getSlug(),
                        teamSearchedList,
                        teamSelectedList,
                        teamsSearchedSuccessfully.getOrigin()
                );
                return;
            }
            if (type == 2343) {
                // A failed disk read returns null, which becomes an empty list here.
                List<TeamVO> recoveredFriendsList = recoverFollowedTeamsList(recoverFriendsFromDisk());
                // Formatting is skipped only when there is nothing to compare against; the
                // searched list is posted either way. Example: searched 3 and 4, followed 4,
                // selected none, so only 4 is checked.
                if (
                        !recoveredFriendsList.isEmpty() ||
                                !teamSelectedList.isEmpty()
                        ) {
                    formatFollowedSearchedList(teamSearchedList, recoveredFriendsList, teamSelectedList);
                }
                // The same list object, now with its flags set, is what gets posted.
                bus.getService().post(new SearchedTeamsListRecovered(teamSearchedList));
                return;
            }
        }
        bus.getService().post(new EmptyInvitedTeams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueAfterFacebookEvent(RecoveredLeagueAfterFacebookEvent recoveredLeagueAfterFacebookEvent) {
        LeagueDetailsVO leagueDetailsVO = recoveredLeagueAfterFacebookEvent.getLeagueDetailsVO();
        // A null details object skips straight to the empty post.
        if (leagueDetailsVO != null) {
            List<TeamVO> facebookList = recoveredLeagueAfterFacebookEvent.getFacebookList();
            // The pending invitations' teams are appended in place to the league's own team list,
            // so the details object itself grows.
            List<TeamVO> recoveredInvitedList = recoverInvitedList(
                    leagueDetailsVO.getTeamVOList(),
                    leagueDetailsVO.getLeagueInvitationVOList()
            );
            // Example: owner 5, teams 5, 7, 9 and 11, members 7 and pending invite 9; 5 is
            // removed, 7 and 9 become checked and disabled, and 11 is left untouched.
            formatFacebookList(leagueDetailsVO.getOwnerTeamVO(), facebookList, recoveredInvitedList);
            if (!facebookList.isEmpty()) {
                bus.getService().post(new FacebookTeamListRecovered(facebookList));
                return;
            }
        }
        bus.getService().post(new EmptyInvitedTeams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredLeagueAfterSearchEvent(RecoveredLeagueAfterSearchEvent recoveredLeagueAfterSearchEvent) {
        LeagueDetailsVO leagueDetailsVO = recoveredLeagueAfterSearchEvent.getLeagueDetailsVO();
        if (leagueDetailsVO != null) {
            List<TeamVO> searchedList = recoveredLeagueAfterSearchEvent.getSearchedList();
            List<TeamVO> selectedList = recoveredLeagueAfterSearchEvent.getSelectedList();
            List<TeamVO> recoveredInvitedList = recoverInvitedList(
                    leagueDetailsVO.getTeamVOList(),
                    leagueDetailsVO.getLeagueInvitationVOList()
            );
            // Same marking as the Facebook flow, except that teams the user has already selected
            // are also checked but stay enabled.
            formatInviteSearchedList(leagueDetailsVO.getOwnerTeamVO(), searchedList, recoveredInvitedList, selectedList);
            if (!searchedList.isEmpty()) {
                bus.getService().post(new SearchedTeamsListRecovered(searchedList));
                return;
            }
        }
        bus.getService().post(new EmptyInvitedTeams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsInvitedSuccessfully(TeamsInvitedSuccessfully teamsInvitedSuccessfully) {
        // Relays the same event object from the repository bus to the service bus without change.
        bus.getService().post(teamsInvitedSuccessfully);
    }

    /**
     * Returns null when reading or parsing throws an IOException, which includes Jackson's parse
     * errors; callers treat null as no friends saved. The TypeReference keeps the element type, so
     * Jackson builds MyTeamVO items.
     */
    private ArrayList<MyTeamVO> recoverFriendsFromDisk() {
        ArrayList<MyTeamVO> friendsList = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            friendsList = objectMapper.readValue(
                    friendsRepositoryDisk.recoverFriends(),
                    new TypeReference<ArrayList<MyTeamVO>>() {
                    }
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return friendsList;
    }

    private List<MyTeamVO> convertTeamsToMyTeamList(List<TeamVO> teamVOList) {
        List<MyTeamVO> myTeams = new ArrayList<>();
        for (TeamVO teamVO : teamVOList) {
            if (teamVO != null) {
                myTeams.add(new MyTeamVO(teamVO));
            }
        }
        return myTeams;
    }

    /**
     * Produces one slug per team in the same order, and null slugs are kept.
     */
    private List<String> recoverSlugList(List<TeamVO> teamVOList) {
        List<String> slugList = new ArrayList<>();
        for (TeamVO teamVO : teamVOList) {
            slugList.add(teamVO.getTeamSlug());
        }
        return slugList;
    }

    /**
     * Changes and returns the first list, with the pending invitations' teams added at the end;
     * that list must not be null.
     */
    private List<TeamVO> recoverInvitedList(List<TeamVO> teamVOList, List<LeagueInvitationVO> leagueInvitationVOList) {
        teamVOList.addAll(recoverPendingInviteList(leagueInvitationVOList));
        return teamVOList;
    }

    /**
     * A null invitation list gives an empty result, and invitations without a team are skipped.
     */
    private List<TeamVO> recoverPendingInviteList(List<LeagueInvitationVO> leagueInvitationVOList) {
        List<TeamVO> invitedList = new ArrayList<>();
        if (leagueInvitationVOList != null) {
            for (LeagueInvitationVO leagueInvitationVO : leagueInvitationVOList) {
                TeamVO teamVO = leagueInvitationVO.getTeamVO();
                if (teamVO != null) {
                    invitedList.add(teamVO);
                }
            }
        }
        return invitedList;
    }

    /**
     * Matches by team id and removes only the first match. It returns right after remove, because
     * letting the for-each go on over the changed list could throw
     * ConcurrentModificationException.
     */
    private void removeOwnerTeamVO(TeamVO ownerTeamVO, List<TeamVO> teamVOList) {
        if (ownerTeamVO != null) {
            for (TeamVO teamVO : teamVOList) {
                if (teamVO.getTeamId() == ownerTeamVO.getTeamId()) {
                    teamVOList.remove(teamVO);
                    return;
                }
            }
        }
    }

    /**
     * Flags are only ever set, never cleared. Example: owner 1, searched 1 to 4, invited 2,
     * selected 3; 1 is removed, 2 becomes checked and disabled, 3 becomes checked only, and 4 is
     * untouched.
     */
    private void formatInviteSearchedList(TeamVO ownerTeamVO, List<TeamVO> searchedList, List<TeamVO> invitedList, List<TeamVO> selectedList) {
        removeOwnerTeamVO(ownerTeamVO, searchedList);
        for (TeamVO searchedTeamVO : searchedList) {
            for (TeamVO invitedTeamVO : invitedList) {
                if (invitedTeamVO.getTeamId() == searchedTeamVO.getTeamId()) {
                    searchedTeamVO.setChecked(true);
                    searchedTeamVO.setDisabled(true);
                    break;
                }
            }
            for (TeamVO selectedTeamVO : selectedList) {
                if (selectedTeamVO.getTeamId() == searchedTeamVO.getTeamId()) {
                    searchedTeamVO.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Same as formatInviteSearchedList, without the selected-team pass.
     */
    private void formatFacebookList(TeamVO ownerTeamVO, List<TeamVO> facebookList, List<TeamVO> invitedList) {
        removeOwnerTeamVO(ownerTeamVO, facebookList);
        for (TeamVO facebookTeamVO : facebookList) {
            for (TeamVO invitedTeamVO : invitedList) {
                if (invitedTeamVO.getTeamId() == facebookTeamVO.getTeamId()) {
                    facebookTeamVO.setChecked(true);
                    facebookTeamVO.setDisabled(true);
                    break;
                }
            }
        }
    }

    /**
     * Unlike the invitation flow, the owner is not removed and nothing is disabled. Without break
     * every match is visited, but the result is the same single checked flag.
     */
    private void formatFollowedSearchedList(List<TeamVO> searchedList, List<TeamVO> followedList, List<TeamVO> selectedList) {
        for (TeamVO searchedTeamVO : searchedList) {
            for (TeamVO followedTeamVO : followedList) {
                if (searchedTeamVO.getTeamId() == followedTeamVO.getTeamId()) {
                    searchedTeamVO.setChecked(true);
                }
            }
            for (TeamVO selectedTeamVO : selectedList) {
                if (searchedTeamVO.getTeamId() == selectedTeamVO.getTeamId()) {
                    searchedTeamVO.setChecked(true);
                }
            }
        }
    }

    /**
     * Both inputs null gives an empty list. Only disk teams gives those teams, checked. Only
     * Facebook teams gives a copy of them. When both are present, the disk teams come first and
     * are followed by the Facebook teams not already followed.
     */
    private List<TeamVO> formatFriendsTeamList(ArrayList<MyTeamVO> recoveredFriendsList, List<TeamVO> facebookTeams) {
        List<TeamVO> friendsTeamVOList = new ArrayList<>();
        if (recoveredFriendsList == null && facebookTeams != null) {
            friendsTeamVOList.addAll(facebookTeams);
        } else if (recoveredFriendsList != null && facebookTeams == null) {
            friendsTeamVOList = recoverFollowedTeamsList(recoveredFriendsList);
        } else if (recoveredFriendsList != null && facebookTeams != null) {
            for (MyTeamVO followedTeamVO : recoveredFriendsList) {
                for (TeamVO facebookTeamVO : facebookTeams) {
                    if (
                            followedTeamVO.getTeamVO() != null &&
                                    followedTeamVO.getTeamVO().getTeamId() == facebookTeamVO.getTeamId()
                            ) {
                        // This removes from the caller's list in place; break stops the inner
                        // for-each before it advances over the changed list.
                        facebookTeams.remove(facebookTeamVO);
                        break;
                    }
                }
            }
            friendsTeamVOList = recoverFollowedTeamsList(recoveredFriendsList);
            friendsTeamVOList.addAll(facebookTeams);
        }
        return friendsTeamVOList;
    }

    /**
     * Sets checked on each followed TeamVO as it is collected, and skips entries without a team.
     */
    private List<TeamVO> recoverFollowedTeamsList(ArrayList<MyTeamVO> recoveredFriendsList) {
        List<TeamVO> followedTeamVOList = new ArrayList<>();
        if (recoveredFriendsList != null) {
            for (MyTeamVO myTeamVO : recoveredFriendsList) {
                TeamVO teamVO = myTeamVO.getTeamVO();
                if (teamVO != null) {
                    teamVO.setChecked(true);
                    followedTeamVOList.add(teamVO);
                }
            }
        }
        return followedTeamVOList;
    }
}
