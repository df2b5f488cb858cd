/*
 * Declares the presenter for the invited-teams list screen. That screen has an edit mode where
 * teams are selected by position, then the exclusion is validated, carried out or cancelled. Bus
 * binding and error handling come from BusImpl.Bind and ErrorPresenter.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.ListInvitedTeamsView;

import java.util.List;

public interface ListInvitedTeamsPresenter extends BusImpl.Bind, ErrorPresenter {
    /**
     * editMode is passed at attach time, so the screen can open already in edit mode.
     */
    void attachView(@NonNull final ListInvitedTeamsView listInvitedTeamsView, final boolean editMode);

    void shouldEnableEditMode(final boolean editMode,
                              final List<TeamVO> teamVOs);

    /**
     * Sets the selected state of the team at the given position in teamVOs. The position indexes
     * that list.
     */
    void changeStatus(final boolean selected, final List<TeamVO> teamVOs, final int position);

    void excludeTeams(final List<TeamVO> selectedTeamVOs);

    void validateExcludeTeams(final List<TeamVO> selectedTeamVOs);

    void cancelExcludeTeams();

    void sendEventEditTeams(@AnalyticsCategoryVO.Category final String category,
                            @AnalyticsActionVO.Action final String action,
                            @AnalyticsLabelVO.Label final String label);

    /**
     * Receives whether any team was invited or excluded during editing, together with the teams
     * still selected.
     */
    void finishEditMode(final boolean hasInvitedOrExcludedTeams, final List<TeamVO> selectedTeamVOs);
}
