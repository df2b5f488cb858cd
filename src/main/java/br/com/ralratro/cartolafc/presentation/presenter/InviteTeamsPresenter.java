/*
 * Contract for the invite-teams screen presenter. It takes bus binding from BusImpl.Bind and error
 * callbacks from ErrorPresenter, and adds invitation, Facebook team, search and analytics
 * operations, all returning void.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.InviteTeamsView;

import java.util.List;

public interface InviteTeamsPresenter extends BusImpl.Bind, ErrorPresenter {

    /**
     * Expected to be called before the other methods, with a non-null view.
     */
    void attachView(@NonNull InviteTeamsView inviteTeamsView);

    void setTeamInvited(TeamVO teamVO, List<TeamVO> invitedTeamVOs);

    void updateListClosedEditionAllSelected(List<TeamVO> followedTeamVOs, List<TeamVO> backupSelectedVOs,
                                            List<TeamVO> invitedTeamVOs);

    void inviteTeams(String teamId, List<TeamVO> invitedTeamVOs);

    void getFacebookTeams();

    void setSavedFacebookTeams(List<TeamVO> savedTeams, List<TeamVO> savedSelectedTeams);

    /**
     * The category, action and label strings carry the Category, Action and Label annotations of
     * the analytics VO types. sendEventInviteTeams below has the same parameters and differs only
     * in its name.
     */
    void sendEventInvitedTeams(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action,
                               @AnalyticsLabelVO.Label String label);

    void sendEventInviteTeams(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action,
                              @AnalyticsLabelVO.Label String label);

    void validateFieldAndSearch(CharSequence s);

    /**
     * Same signature as updatedListWithInvited in InviteFriendsPresenterImpl, where totalInvited
     * ends up as the service's maximum-friends argument.
     */
    void updatedListWithInvited(List<TeamVO> teamVOList, List<TeamVO> selectedVOs, int totalInvited);

    void configureLabelTotalInvited(List<TeamVO> selectedVOs);
}
