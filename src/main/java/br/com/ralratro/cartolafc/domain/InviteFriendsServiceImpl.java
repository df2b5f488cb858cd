/*
 * Builds and maintains the list of teams a user can invite as friends, keeping each team's invited
 * and blocked flags consistent with a friend limit and with the friends stored on disk. Screens
 * call the public methods, which mutate the passed TeamVO objects in place and then report results
 * by posting events on the service side of the bus. Incoming data arrives as events on the
 * repository side of the bus, so register must be called before a search or a tactics request for
 * their results to be handled. Confirmed friends are built by fetching each selected team over
 * HTTP, annotating its scheme and club names from cached tactics and club data, and saving the
 * list to disk as JSON.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.DisableFriendsEvent;
import br.com.ralratro.cartolafc.model.event.ErrorAPI;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.HideInviteTeamsContentEvent;
import br.com.ralratro.cartolafc.model.event.RequestTacticsEvent;
import br.com.ralratro.cartolafc.model.event.SavedResponseTeamsVO;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.model.event.SearchGenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.SearchHttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.SearchHttpFailureEvent;
import br.com.ralratro.cartolafc.model.event.SearchTeamResultEvent;
import br.com.ralratro.cartolafc.model.event.TeamsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.model.event.UpdateSelectedInvitedTeams;
import br.com.ralratro.cartolafc.model.event.UpdatedListInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedListSearchTeamWithInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedResponseFriendsVO;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@EBean
public class InviteFriendsServiceImpl implements InviteFriendsService {

    /**
     * Two channels are used: this object listens on the repository bus and every result it
     * produces is posted on the service bus.
     */
    @Bean
    BusImpl bus;

    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Bean(FriendsRepositoryDiskImpl.class)
    FriendsRepositoryDisk friendsRepositoryDisk;

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    @Bean(TeamRepositoryHttpOldImpl.class)
    TeamRepositoryHttpOld teamRepositoryHttpOld;

    /**
     * HTTP failures that arrive as HandleHttpFailureEventFromParent are passed to this handler
     * unchanged.
     */
    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        // Registration is on the repository bus only; without it the @Subscribe handlers below
        // never fire and searches and tactics requests stay unanswered.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Background
    @Override
    public void setSavedFacebookTeams(List<TeamVO> facebookTeamVOs, List<TeamVO> selectedTeamVOs) {
        // Flags are set on the passed teams before posting, so the SavedResponseTeamsVO event
        // carries the same objects with invited already updated; a null or empty list yields
        // TeamsEmptyEvent instead.
        selectFacebookTeams(facebookTeamVOs,selectedTeamVOs);
        bus.getService().post((facebookTeamVOs != null && !facebookTeamVOs.isEmpty())? new SavedResponseTeamsVO(facebookTeamVOs) : new TeamsEmptyEvent());
    }

    @Override
    public void disableAnotherFriends(List<TeamVO> items) {
        // Invited teams are left untouched so they stay selectable for un-inviting while every
        // other team is locked once the limit is reached.
        for (TeamVO teamVO: items) {
            if(!teamVO.isInvited()) {
                teamVO.setBlocked(true);
            }
        }
    }

    @Override
    public void enableAnotherFriends(List<TeamVO> items) {
        for (TeamVO teamVO: items) {
            if(!teamVO.isInvited()) {
                teamVO.setBlocked(false);
            }
        }
    }

    @Override
    public void clearBlocked(List<TeamVO> items) {
        // Unlike enableAnotherFriends, this also unblocks invited teams.
        for (TeamVO vo: items) {
            vo.setBlocked(false);
        }
    }

    @Background
    @Override
    public void addFacebookFriendsList(List<TeamVO> facebookTeamFriendList) {
        // Keyed by team id, so duplicates in the input collapse to the last one seen; a null list
        // simply starts from an empty map.
        HashMap<Integer, TeamVO> followedTeamsList = new HashMap<Integer, TeamVO>();

        if (facebookTeamFriendList != null) {
            for (TeamVO facebookTeam : facebookTeamFriendList) {
                followedTeamsList.put(facebookTeam.getTeamId(), facebookTeam);
            }
        }

        // Friends read from disk are added afterwards and replace any entry with the same id.
        manageFriendsFromDisk(followedTeamsList);
    }

    @Background
    @Override
    public void manageFriendsFromDisk() {
        // An empty map makes the result depend on the disk contents alone.
        manageFriendsFromDisk(new HashMap<Integer, TeamVO>());
    }

    @Background
    @Override
    public void updatedListFollowed(List<TeamVO> searchedTeamsList, List<TeamVO> selectedTeamsList, int quantityFriends) {

        ArrayList<TeamVO> teamDiskList;

        // Either list missing means nothing is posted at all, not even SearchEmptyEvent.
        if (searchedTeamsList == null || selectedTeamsList == null) {
            return;
        }

        ArrayList<FriendVO> friendVOArrayList = recoverFriendsFromDisk();

        teamDiskList = new ArrayList<>();

        // If the stored friends cannot be read, teamDiskList stays empty and the caller's
        // selection is used unmerged.
        if (friendVOArrayList != null) {
            for (FriendVO friendVO : friendVOArrayList) {
                teamDiskList.add(friendVO.getTeamVO());
            }

            HashMap<Integer, TeamVO> teams = new HashMap<Integer, TeamVO>();
            for (TeamVO team : teamDiskList) {
                teams.put(team.getTeamId(), team);
            }

            // Put after the disk teams so that for a shared id the caller's selected object wins;
            // for example disk ids {1,2} and selected ids {2,3} give a map of 1 from disk, 2 and 3
            // from the selection.
            for (TeamVO team : selectedTeamsList) {
                teams.put(team.getTeamId(), team);
            }

            // HashMap order is arbitrary, so the merged selection has no defined order.
            selectedTeamsList = new ArrayList<TeamVO>(teams.values());
        }
        // The disk teams act as the accepted invites, so searched teams already stored as friends
        // are marked invited.
        List<TeamVO> teamList = getDisabledTeamsAlreadyInvited(searchedTeamsList, teamDiskList, selectedTeamsList, quantityFriends);

        bus.getService().post(!teamList.isEmpty() ? new UpdatedListSearchTeamWithInvitedEvent(teamList, selectedTeamsList) : new SearchEmptyEvent());
    }

    @Background
    @Override
    public void checkFriends(TeamVO teamVO, List<TeamVO> selectedTeamVOs, int position, int quantityFriends) {
        boolean exceededMaxFriends = false;

        // Selecting a new team when the selection is exactly full is refused with
        // DisableFriendsEvent and nothing else changes.
        if (selectedTeamVOs.size() == quantityFriends && !teamVO.isInvited()) {
            bus.getService().post(new DisableFriendsEvent());
        } else {
            // Reaching here with size >= quantityFriends means the selection is already over the
            // limit; for example limit 5 with 6 selected gives true.
            exceededMaxFriends = quantityFriends <= selectedTeamVOs.size();

            // Un-inviting is always allowed; inviting is allowed only under the limit, so with
            // limit 5 and 3 selected a new team flips to invited.
            if (!exceededMaxFriends || teamVO.isInvited()) {
                teamVO.setInvited(!teamVO.isInvited());
            }

            // Removal builds a new list and leaves the caller's list as it was, matching by team
            // id rather than by object.
            if (!teamVO.isInvited()) {
                List<TeamVO> teamVOList = new ArrayList<>();
                for (TeamVO selectedTeamVO : selectedTeamVOs) {
                    if (teamVO.getTeamId() != selectedTeamVO.getTeamId()) {
                        teamVOList.add(selectedTeamVO);
                    }
                }
                selectedTeamVOs = teamVOList;
            } else {
                // Adding mutates the caller's list directly; in the example above the selection
                // grows from 3 to 4.
                selectedTeamVOs.add(teamVO);
            }

            // The flag is true only when the selection is still larger than the limit after this
            // change, for example limit 5 and 6 selected where the new team was refused.
            bus.getService().post(new UpdateSelectedInvitedTeams(selectedTeamVOs, (quantityFriends < selectedTeamVOs.size()), position));
        }
    }

    @Background
    @Override
    public void checkAndSaveTactics(List<TeamVO> selectedTeamVOs) {
        // Stored tactics that are present and non-empty let the friends be built straight away
        // without a network call.
        if (teamRepositoryDisk.recoverTactics() != null && !teamRepositoryDisk.recoverTactics().isEmpty()) {
            recoverSelectedItems(selectedTeamVOs);
        } else {
            // Otherwise the tactics are requested together with the selection; onTacticsList
            // resumes from a RequestTacticsEvent, which carries both.
            teamRepositoryHttpOld.getTactics(selectedTeamVOs);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTacticsList(RequestTacticsEvent requestTacticsEvent){
        try {
            // A serialization failure is logged and the flow still continues, so friends are then
            // built without scheme names.
            teamRepositoryDisk.saveTactics(new ObjectMapper().writeValueAsString(requestTacticsEvent.getTacticVOs()));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        // Same continuation as the cached path in checkAndSaveTactics.
        recoverSelectedItems(requestTacticsEvent.getSelectedTeamVOs());
    }

    @Override
    public void validateFieldAndSearch(CharSequence charSequence) {
        // The content is hidden before the request starts so stale results are not shown while the
        // new search runs.
        bus.getService().post(new HideInviteTeamsContentEvent());
        leagueRepositoryHttp.searchTeamLeague(charSequence.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchTeamResultEvent(@NonNull SearchTeamResultEvent event) {
        // Runs on the main thread; a non-empty result is re-posted unchanged on the service bus,
        // an empty one becomes SearchEmptyEvent.
        bus.getService().post(event.getTeamVOList().isEmpty() ? new SearchEmptyEvent() : event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchHttpFailureEvent(SearchHttpFailureEvent searchHttpFailureEvent) {
        RetrofitError error = searchHttpFailureEvent.getError();

        // A failure event without a RetrofitError posts nothing.
        if (error != null) {
            try {
                validateSearchError(error);
            } catch (IOException iOException) {

                // Reached only when the HTTP error body cannot be read as ErrorAPI; the status
                // falls back to 0 when there is no response.
                Response response = searchHttpFailureEvent.getError().getResponse();
                bus.getService().post(
                        new SearchGenericErrorEvent(
                                ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic),
                                response != null? response.getStatus() : 0));
                Crashlytics.logException(iOException);
            }
        }
    }

    private void manageFriendsFromDisk(HashMap<Integer, TeamVO> followedTeamsList) {

        ArrayList<FriendVO> friendsDiskList = recoverFriendsFromDisk();
        // Stored friends overwrite entries with the same id, so the disk copy of a team wins over
        // the one passed in.
        if (friendsDiskList != null) {
            for (FriendVO friend : friendsDiskList) {
                TeamVO teamFriend = friend.getTeamVO();
                followedTeamsList.put(teamFriend.getTeamId(), teamFriend);
            }
        }

        ArrayList<TeamVO> friendVOList = new ArrayList<TeamVO>(followedTeamsList.values());

        // Invited teams are moved to the front before posting; an empty map posts TeamsEmptyEvent.
        if (friendVOList.size() > 0) {
            bus.getService().post(new UpdatedResponseFriendsVO(sortList(friendVOList)));
        } else {
            bus.getService().post(new TeamsEmptyEvent());
        }
    }

    void selectFacebookTeams(List<TeamVO> facebookTeamVOs, List<TeamVO> selectedTeamVOs){
        if (facebookTeamVOs != null && selectedTeamVOs != null) {
            for (TeamVO facebookTeamVO : facebookTeamVOs) {
                // Disabled teams keep their invited flag; every other team is reset so only the
                // current selection ends up invited.
                if (!facebookTeamVO.isDisabled()) {
                    facebookTeamVO.setInvited(false);
                }
            }

            int position;
            for (TeamVO teamVO : selectedTeamVOs) {
                // Matching uses indexOf, so it relies on TeamVO.equals rather than on team id.
                position = facebookTeamVOs.indexOf(teamVO);
                if (position >= 0) {
                    facebookTeamVOs.get(position).setInvited(true);
                }
            }
        }
    }

    ArrayList<FriendVO> recoverFriendsFromDisk() {
        ArrayList<FriendVO> friendVOArrayList;

        try {
            // Any failure, including a missing stored value, is turned into null, and callers
            // treat null as having no stored friends.
            friendVOArrayList = new ObjectMapper().readValue(friendsRepositoryDisk.recoverFriends(), new TypeReference<ArrayList<FriendVO>>() {});
        } catch (Exception e){
            e.printStackTrace();
            friendVOArrayList = null;
        }

        return friendVOArrayList;
    }

    void validateSearchError(RetrofitError error) throws IOException{
        Response response = error.getResponse();
        // A missing response is reported as status 0 in the generic error events.
        int responseStatus = response != null? response.getStatus() : 0;

        switch (error.getKind()) {
            case NETWORK:
                bus.getService().post(
                        new SearchGenericErrorEvent(
                                ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic),
                                responseStatus));
                break;

            case CONVERSION:
                bus.getService().post(
                        new SearchGenericErrorEvent(
                                ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic),
                                responseStatus));
                break;

            case HTTP:
                // Without a response or a body there is no error text to read, so the generic
                // message is posted without a status.
                if (response == null) {
                    bus.getService().post(
                            new SearchGenericErrorEvent(
                                    ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic)));
                    break;
                }

                TypedByteArray typedByteArray = (TypedByteArray) response.getBody();

                if (typedByteArray == null) {
                    bus.getService().post(
                            new SearchGenericErrorEvent(
                                    ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic)));
                    break;
                }

                // The body bytes are decoded with the platform default charset before being parsed
                // as ErrorAPI; a parse failure throws IOException to onSearchHttpFailureEvent.
                String jsonInString = new String(typedByteArray.getBytes());

                ErrorAPI errorAPI = new ObjectMapper().readValue(jsonInString, ErrorAPI.class);

                // Status 401 is reported as UnauthorizedErrorEvent; every other HTTP status
                // becomes SearchHttpErrorEvent with the server's error text.
                switch (responseStatus) {
                    case 401:
                        bus.getService().post(new UnauthorizedErrorEvent(responseStatus, errorAPI.getError()));
                        break;

                    default:
                        bus.getService().post(new SearchHttpErrorEvent(errorAPI.getError(), responseStatus));
                        break;
                }
                break;

            case UNEXPECTED:
                bus.getService().post(
                        new SearchGenericErrorEvent(
                                ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic),
                                responseStatus));
                break;
            default:
                bus.getService().post(
                        new SearchGenericErrorEvent(
                                ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic),
                                responseStatus));
                break;
        }
    }

    void changeStatusPendingInvites(List<TeamVO> acceptedInvites, TeamVO teamVO, int quantityFriends) {
        // A null list leaves the team unchanged.
        if (acceptedInvites != null) {
            for (TeamVO teamAccepted : acceptedInvites) {
                if (teamAccepted != null) {
                    // A team found among the accepted invites becomes invited and is never left
                    // blocked, even if an earlier non-matching entry blocked it.
                    if (teamVO.getTeamId() == teamAccepted.getTeamId()) {
                        teamVO.setInvited(true);
                        teamVO.setBlocked(false);
                    } else if (quantityFriends == ElravexApplication_.getInstance().getResources().getInteger(R.integer.friends_limit_pro)
                            && acceptedInvites.size() >= quantityFriends
                            && !teamVO.isInvited()) {
                        teamVO.setBlocked(true);
                    }
                }
            }
        }
    }

    List<TeamVO> getDisabledTeamsAlreadyInvited(List<TeamVO> searchedTeamsList, List<TeamVO> acceptedInvites, List<TeamVO> selectedTeamsList, int quantityFriends) {
        if (selectedTeamsList != null) {
            for (TeamVO selectedTeam : selectedTeamsList) {
                for (TeamVO searchedTeam : searchedTeamsList) {
                    // Copies the invited flag from the selection onto searched teams with the same
                    // id, so a selection made earlier survives a new search.
                    if (selectedTeam.getTeamId() == searchedTeam.getTeamId()) {
                        searchedTeam.setInvited(selectedTeam.isInvited());
                    }
                }
            }
        }

        if (searchedTeamsList != null) {

            for (TeamVO team : searchedTeamsList) {
                // Runs after the copy above, so stored friends override the selection and may also
                // block the remaining teams.
                changeStatusPendingInvites(acceptedInvites, team, quantityFriends);
            }
        }

        // The searched list itself is sorted and returned, not a copy.
        return sortList(searchedTeamsList);
    }

    ArrayList<TacticVO> recoverTactics() {
        ArrayList<TacticVO> tacticList = null;
        try {
            tacticList = new ObjectMapper().readValue(teamRepositoryDisk.recoverTactics(), new TypeReference<ArrayList<TacticVO>>() {});
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tacticList;
    }

    void recoverSelectedItems(List<TeamVO> selectedTeamVOs) {

        ArrayList<TacticVO> tacticList = recoverTactics();

        ArrayList<FriendVO> friendVOs = new ArrayList<>();

        // Teams without a slug are skipped and never become saved friends.
        for (TeamVO teamVO : selectedTeamVOs) {
            if (teamVO.getTeamSlug() != null) {
                // This fetch runs on the current thread, once per selected team, which is why
                // callers of this method run in the background.
                FriendVO friendVO = teamRepositoryHttpOld.getTeam(teamVO.getTeamId());

                if (friendVO != null) {
                    setFriendScheme(tacticList, friendVO);
                    setFriendClubName(friendVO);
                    friendVO.getTeamVO().setInvited(true);
                    friendVOs.add(friendVO);
                } else {
                    // A failed fetch posts an error but the loop goes on, so the saved list holds
                    // only the teams that could be fetched.
                    bus.getService().post(new GenericErrorEvent(ElravexApplication_.getInstance().getString(R.string.activity_error_text_view_error_generic), 0));
                }
            }
        }

        try {
            // All fetched friends are written as one JSON array; a serialization failure is
            // printed and nothing is saved.
            friendsRepositoryDisk.saveFriends(new ObjectMapper().writeValueAsString(friendVOs));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        // The event carries the caller's selection, including teams whose fetch failed.
        bus.getService().post(new UpdatedListInvitedEvent(selectedTeamVOs));
    }

    void setFriendClubName(FriendVO friendVO) {
        // Each athlete is matched against every club by id, so clubs must be present whenever
        // athletes are.
        if (friendVO.getAthletesList() != null) {
            for (AthleteVO athleteVO : friendVO.getAthletesList()) {
                for (ClubVO clubVO : friendVO.getClubsVO().getClubVOList()) {
                    if (athleteVO.getClubId() == clubVO.getId()) {
                        athleteVO.setClubName(clubVO.getName());
                    }
                }
            }
        }
    }

    void setFriendScheme(ArrayList<TacticVO> tacticList, FriendVO friendVO) {
        if (tacticList == null) {
            return;
        }
        // The first tactic with a matching scheme id supplies the name; with no match the scheme
        // name is left as it was.
        for (TacticVO tacticVO : tacticList) {
            if (friendVO.getTeamVO().getSchemeId() == tacticVO.getSchemeId()) {
                friendVO.getTeamVO().setSchemeName(tacticVO.getName());
                break;
            }
        }
    }

    /**
     * Sorts the passed list in place and returns it; Collections.sort is stable, so teams with the
     * same invited state keep their relative order.
     */
    List<TeamVO> sortList(List<TeamVO> friendVOList) {
        // Invited teams come first
        Collections.sort(friendVOList, new Comparator<TeamVO>() {
            @Override
            public int compare(TeamVO friendVOLeft, TeamVO friendVORight) {
                int result;

                // A null entry counts as not invited and so sorts after invited teams.
                boolean friendVOLeftInvited = friendVOLeft != null && friendVOLeft.isInvited();
                boolean friendVORightInvited = friendVORight != null && friendVORight.isInvited();

                if (friendVOLeftInvited == friendVORightInvited) {
                    result = 0;
                } else if (friendVOLeftInvited) {
                    result = -1;
                } else {
                    result = 1;
                }

                return result;
            }
        });
        return friendVOList;
    }
}
