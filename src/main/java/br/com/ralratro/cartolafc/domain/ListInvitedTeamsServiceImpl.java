/*
 * Backs the invited-teams screen: it reads the league JSON stored on disk, picks out its invited
 * teams, tracks which rows are checked and sends bans for the checked ones. Requests arrive as
 * method calls, and results are posted as events on the service side of the bus, while register()
 * subscribes the instance on the repository side, where ban results and HTTP failures arrive. The
 * caller owns the team list, and changeStatus edits it in place before posting that same list
 * back. validateExcludeTeams is the only step here that rejects an empty selection.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.LeagueKnockoutVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.EditModeDisabledEvent;
import br.com.ralratro.cartolafc.model.event.ExcludeTeamsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.ExcludeTeamsValidEvent;
import br.com.ralratro.cartolafc.model.event.FinishEditModeRedirectToInviteFriendsEvent;
import br.com.ralratro.cartolafc.model.event.FinishEditModeRedirectToSettingsEvent;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.TeamBanishedSuccessfully;
import br.com.ralratro.cartolafc.model.event.ListInvitedUpdatedEvent;
import br.com.ralratro.cartolafc.model.event.RecoverListInvitationsSuccessEvent;
import br.com.ralratro.cartolafc.model.event.RecoverListInvitedEmptyEvent;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ListInvitedTeamsServiceImpl implements ListInvitedTeamsService {

    /**
     * The bus has two sides: this instance listens on the repository side through register and
     * unregister, and it posts all of its own results on the service side.
     */
    @Bean
    BusImpl bus;

    @Bean(LeagueRepositoryDiskImpl.class)
    LeagueRepositoryDisk leagueRepositoryDisk;

    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        // Without this registration, onLoadInviteTeams and onHandleHttpFailureEvent receive
        // nothing.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Background
    @Override
    public void shouldEnableEditMode(boolean flagEditMode, List<TeamVO> teamVOArrayList) {
        try {
            // The league is parsed fresh from disk on each call, so the invited list built from it
            // is separate from the caller's teamVOArrayList.
            LeagueKnockoutVO leagueKnockoutVO = new ObjectMapper().readValue(leagueRepositoryDisk.recoverLeague(), LeagueKnockoutVO.class);
            TeamVO teamVOOwner = leagueKnockoutVO.getOwnerTeamVO();
            List<TeamVO> teamVOArrayListLeagueKnockoutVO = leagueKnockoutVO.getTeamVOList();

            // Edit mode needs a known owner and a non-empty team list. If any check fails,
            // EditModeDisabledEvent hands the caller's list back unchanged.
            if (flagEditMode && teamVOOwner != null && teamVOArrayListLeagueKnockoutVO != null &&
                    !teamVOArrayListLeagueKnockoutVO.isEmpty()) {
                List<TeamVO> teamVOListInvited = recoverListTeamInvited(teamVOArrayListLeagueKnockoutVO, teamVOOwner);
                // Example: teams A (the owner), B with status 1 and C with status 0 give [B],
                // which is posted as a success. If the owner were the only team with status 1, the
                // result would be empty and RecoverListInvitedEmptyEvent would be posted.
                if (!teamVOListInvited.isEmpty()) {
                    bus.getService().post(new RecoverListInvitationsSuccessEvent(teamVOListInvited));
                } else {
                    bus.getService().post(new RecoverListInvitedEmptyEvent());
                }
            } else {
                bus.getService().post(new EditModeDisabledEvent(teamVOArrayList));
            }
        } catch (IOException e) {
            // A read or parse failure is reported as an empty list and logged.
            bus.getService().post(new RecoverListInvitedEmptyEvent());
            Crashlytics.logException(e);
        }
    }

    /**
     * Outside edit mode a tap removes the row; in edit mode it toggles the row's checked flag.
     * Example: with five teams, position 2 and edit mode off, four teams remain and are posted. A
     * negative position or an empty list posts nothing.
     */
    @Override
    public void changeStatus(boolean flagEditMode, List<TeamVO> teamVOArrayList, int position) {
        if (position >= 0 && teamVOArrayList.size() > 0) {
            if (!flagEditMode) {
                teamVOArrayList.remove(position);
                bus.getService().post(new ListInvitedUpdatedEvent(teamVOArrayList));
            } else {
                teamVOArrayList.get(position).setChecked(!teamVOArrayList.get(position).isChecked());
                bus.getService().post(new ListInvitedUpdatedEvent(teamVOArrayList));
            }
        }
    }

    /**
     * Leaving edit mode goes to settings with no payload. Otherwise the current list is carried to
     * the invite-friends screen.
     */
    @Override
    public void finishEditMode(boolean flagEditMode, List<TeamVO> teamVOArrayList) {
        if (flagEditMode) {
            bus.getService().post(new FinishEditModeRedirectToSettingsEvent());
        } else {
            bus.getService().post(new FinishEditModeRedirectToInviteFriendsEvent(teamVOArrayList));
        }
    }

    @Background
    @Override
    public void validateExcludeTeams(List<TeamVO> teamVOList) {
        // Only checked teams count. Three teams with one checked post ExcludeTeamsValidEvent. With
        // none checked, ExcludeTeamsInvalidEvent is posted with the
        // toast_invite_teams_empty_invitation text.
        List<TeamVO> teamVOListToExcluded = extractListTeamsToExcluded(teamVOList);
        if (teamVOListToExcluded.size() == 0) {
            bus.getService().post(new ExcludeTeamsInvalidEvent(ElravexApplication_.getInstance().getString(R.string.toast_invite_teams_empty_invitation)));
        } else {
            bus.getService().post(new ExcludeTeamsValidEvent());
        }
    }

    @Background
    @Override
    public void excludeTeams(List<TeamVO> teamVOList) {
        try {
            // The ban targets the stored league's slug.
            String slug = new ObjectMapper().readValue(leagueRepositoryDisk.recoverLeague(), LeagueKnockoutVO.class).getLeagueVO().getSlug();
            // Only the slugs of checked teams are sent, in list order. Nothing is posted here on
            // success; onLoadInviteTeams handles TeamBanishedSuccessfully.
            leagueRepositoryHttp.banTeam(slug, extractListSlugsToExcluded(extractListTeamsToExcluded(teamVOList)), BaseErrorEvent.NONE);
        } catch (IOException e) {
            // A read or parse failure reuses the empty-selection message and is logged.
            bus.getService().post(new ExcludeTeamsInvalidEvent(ElravexApplication_.getInstance().getString(R.string.toast_invite_teams_empty_invitation)));
            Crashlytics.logException(e);
        }
    }

    /**
     * The banned teams' ResponseMessageVO from the repository bus is re-posted on the service bus with the
     * stored league's slug attached. The slug is empty when the league cannot be read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadInviteTeams(TeamBanishedSuccessfully teamBanishedSuccessfully) {
        ResponseMessageVO responseMessageVO = teamBanishedSuccessfully.getResponseMessageVO();
        LeagueVO leagueVO = null;
        try {
            leagueVO = new ObjectMapper().readValue(leagueRepositoryDisk.recoverLeague(), LeagueKnockoutVO.class).getLeagueVO();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        responseMessageVO.setSlug(leagueVO != null ? leagueVO.getSlug() : "");
        bus.getService().post(responseMessageVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    /**
     * Gives one slug per team in the same order, with duplicates kept. An empty input gives an
     * empty list.
     */
    List<String> extractListSlugsToExcluded(List<TeamVO> teamVOList) {
        List<String> slugVOListToExcluded = new ArrayList<>();
        for (TeamVO teamVO : teamVOList) {
            slugVOListToExcluded.add(teamVO.getTeamSlug());
        }
        return slugVOListToExcluded;
    }

    /**
     * Keeps the checked teams in their original order and returns the same objects, not copies.
     */
    List<TeamVO> extractListTeamsToExcluded(List<TeamVO> teamVOList) {
        List<TeamVO> teamVOListToExcluded = new ArrayList<>();
        for (TeamVO teamVO : teamVOList) {
            if (teamVO.isChecked()) {
                teamVOListToExcluded.add(teamVO);
            }
        }
        return teamVOListToExcluded;
    }

    /**
     * Selects teams whose status is 1 and whose id differs from the owner's, then clears their
     * checked flag so edit mode starts with nothing selected. The flag is set on objects parsed
     * for this call only.
     */
    List<TeamVO> recoverListTeamInvited(List<TeamVO> teamVOArrayList, TeamVO teamVOOwner) {
        List<TeamVO> teamVOList = new ArrayList<>();
        for (TeamVO teamVO : teamVOArrayList) {
            if (teamVO.getStatus() == 1 && teamVOOwner.getTeamId() != teamVO.getTeamId()) {
                teamVO.setChecked(false);
                teamVOList.add(teamVO);
            }
        }
        return teamVOList;
    }
}
