/*
 * Serves team creation and editing screens. Background methods ask the HTTP repository for clubs,
 * sponsorships, new teams or edits, and validateFields checks a TeamEditionVO and posts either a
 * CreatedTeamEvent or an InvalidFieldsCreateTeamEvent. Results arriving on the repository bus are
 * handled on the main thread: clubs are sorted by name, and sponsorships are cached to disk as
 * JSON. Both, along with response messages, are reposted on the service bus, while HTTP failures
 * go to the error handler. register must precede requests so these subscribers receive results.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.CreatedTeamEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.InvalidFieldsCreateTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorEvent;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class CreateNewTeamServiceImpl implements CreateNewTeamService {

    @Bean
    BusImpl bus;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Bean(TeamRepositoryHttpOldImpl.class)
    TeamRepositoryHttpOld teamRepositoryHttpOld;

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    @Background
    public void recoverClubs() {
        teamRepositoryHttpOld.recoverClubs();
    }

    @Override
    @Background
    public void recoverSponsorships() {
        teamRepositoryHttpOld.recoverSponsorships();
    }

    @Override
    @Background
    public void validateFields(final TeamEditionVO teamEditionVO) {
        // Each failing check clears isValid and records its message, so every field error is
        // reported in one event instead of stopping at the first.
        boolean isValid = true;
        final InvalidFieldsCreateTeamEvent event = new InvalidFieldsCreateTeamEvent();

        final String playerName = teamEditionVO.getPlayerName();
        // The empty check runs second so that it wins. For "" the length check first stores the
        // length message, and the empty check then replaces it with the required-field message.
        // For null only the second check applies.
        if (playerName != null && playerName.length() < 3) {
            isValid = false;
            event.setErrorPlayerName(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_name_player_error_length));
        }
        if (playerName == null || playerName.isEmpty()) {
            isValid = false;
            event.setErrorPlayerName(ElravexApplication_.getInstance().getString(R.string.view_league_description_name_error));
        }

        final String teamName = teamEditionVO.getTeamName();
        // Same ordering as for the player name: a null or empty team name ends with the
        // required-field message, and one or two characters give the length message.
        if (teamName != null && teamName.length() < 3) {
            isValid = false;
            event.setErrorTeamName(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_name_team_error_length));
        }
        if (teamName == null || teamName.isEmpty()) {
            isValid = false;
            event.setErrorTeamName(ElravexApplication_.getInstance().getString(R.string.view_league_description_team_name_error));
        }

        final ClubVO clubVO = teamEditionVO.getClubVO();
        // An id of 0 means no favourite club was chosen; getClubVO must return a non-null value
        // here.
        if (clubVO.getId() == 0) {
            isValid = false;
            event.setErrorFavoriteTeam(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_favorite_team_empty));
        }

        final SponsorshipVO armSponsorship = teamEditionVO.getArmSponsorship();
        // An editorial id of 0 means no arm sponsorship was selected, and the same rule applies to
        // the chest sponsorship below.
        if (armSponsorship.getEditorialId() == 0) {
            isValid = false;
            event.setErrorArmSponsorship(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_arm_sponsorship_empty));
        }

        final SponsorshipVO chestSponsorship = teamEditionVO.getChestSponsorship();
        if (chestSponsorship.getEditorialId() == 0) {
            isValid = false;
            event.setErrorChestSponsorship(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_chest_sponsorship_empty));
        }

        // The TeamVO is filled even when validation fails, but it leaves this method only inside a
        // CreatedTeamEvent. The sponsor ids come from getLeagueId, while the checks above test
        // getEditorialId.
        final TeamVO teamVO = teamEditionVO.getTeamVO();
        teamVO.setPlayerName(playerName);
        teamVO.setTeamName(teamName);
        teamVO.setClubId(clubVO.getId());
        teamVO.setSponsorArmId(armSponsorship.getLeagueId());
        teamVO.setSponsorChestId(chestSponsorship.getLeagueId());
        // The simplified flag mirrors whether the edition is an edit of an existing team.
        teamVO.setSimplified(teamEditionVO.isEditing());

        // Exactly one event is posted per call: the CreatedTeamEvent when every check passed,
        // otherwise the collected errors.
        bus.getService().post(isValid ? new CreatedTeamEvent(teamVO, armSponsorship, chestSponsorship) : event);
    }

    @Override
    @Background
    public void createTeam(TeamVO teamVO) {
        teamRepositoryHttpOld.newTeam(teamVO);
    }

    @Override
    @Background
    public void editTeam(TeamVO teamVO) {
        teamRepositoryHttpOld.editTeam(teamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllClubsEvent(final RecoverAllClubsEvent recoverAllClubsEvent) {
        // The list is sorted before reposting, so service-bus listeners receive the clubs in name
        // order.
        recoverAllClubsEvent.setClubVOList(sortList(recoverAllClubsEvent.getClubVOList()));
        bus.getService().post(recoverAllClubsEvent);
    }

    /**
     * Sorts the given list in place by name using String.compareTo, which is case-sensitive, so
     * "Zeta" comes before "alpha". A null or empty list is returned as is, and every club name
     * must be non-null.
     */
    List<ClubVO> sortList(final List<ClubVO> clubVOList) {
        if (clubVOList != null && !clubVOList.isEmpty())
            Collections.sort(clubVOList, new Comparator<ClubVO>() {
                @Override
                public int compare(final ClubVO filterVOLeft, final ClubVO filterVORight) {
                    final String clubVOLeft = filterVOLeft.getName();
                    final String clubVOVORight = filterVORight.getName();
                    return clubVOLeft.compareTo(clubVOVORight);
                }
            });
        return clubVOList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseMessageVO(ResponseMessageVO responseCreateLeagueVO) {
        // The response message is forwarded unchanged from the repository bus to the service bus.
        bus.getService().post(responseCreateLeagueVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllSponsorEvent(final RecoverAllSponsorEvent recoverAllSponsorEvent) {
        // A serialization failure is only logged to Crashlytics. The event is still reposted, so
        // listeners get the sponsorships even when the disk cache was not written.
        try {
            teamRepositoryDisk.saveSponsorship(new ObjectMapper().writeValueAsString(recoverAllSponsorEvent.getSponsorships().getSponsorshipVOList()));
        } catch (JsonProcessingException jsonProcessingException) {
            Crashlytics.logException(jsonProcessingException);
        }
        bus.getService().post(recoverAllSponsorEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(final HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        // HTTP failures from the repository are handed to the error handler on the main thread.
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

}
