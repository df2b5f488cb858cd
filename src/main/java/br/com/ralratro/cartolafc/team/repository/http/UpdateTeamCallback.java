/*
 * Handles the result of a team-list request. Failures go to the repository's error handler with a
 * fixed error code. On success the returned team list is wrapped, along with the values captured
 * at construction, into a TeamFilterState that is posted on the repository's event dispatcher.
 * Several state fields carry values their names do not describe.
 */
package br.com.ralratro.cartolafc.team.repository.http;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import app.league.events2.TeamFilterState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class UpdateTeamCallback extends ApiCallback {
    public final String name;
    public final boolean sendNotification;
    public final int teamId;
    public final List<TeamVO> teams;
    public final TeamRepositoryHttpImpl repository;
    public final int errorCode;

    @Override
    public final void onError(@NotNull Throwable error) {
        this.repository.errorHandler.handleThrowable(error, this.errorCode);
    }

    @Override
    public final void onUnsuccessful(@NotNull Response response) {
        this.repository.errorHandler.handleResponse(response, this.errorCode);
    }

    @Override
    public final void onSuccess(@NotNull Response response) {
        // The cast checks only that the body is a List; a null body is posted as null teams.
        List<TeamVO> data = (List)response.body();
        TeamFilterState state = new TeamFilterState();
        state.teams = data;
        state.label = this.name;
        // reserveTeams holds the list given to the constructor, kept apart from the teams that
        // came back in the response.
        state.reserveTeams = this.teams;
        // TeamSelectionEventHandler reads count as the picker's type (1298 invites, 2343 compares), which the
        // presenter hands in as teamId, and limit as the origin that the league's reload reports its errors with.
        state.count = this.teamId;
        state.limit = this.errorCode;
        // enabled carries the sendNotification flag from the constructor.
        state.enabled = this.sendNotification;
        this.repository.eventManager.getDispatcher().post(state);
    }

    public UpdateTeamCallback(TeamRepositoryHttpImpl repository, String name, int teamId, ArrayList<TeamVO> teams, boolean sendNotification) {
        super(0);
        this.repository = repository;

        this.name = name;
        this.teamId = teamId;
        this.teams = teams;
        this.sendNotification = sendNotification;

        // This differs from CreateTeamCallback's 10121, and it also travels in the posted state's
        // limit field.
        this.errorCode = 10132;
    }

}
