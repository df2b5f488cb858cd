/*
 * Handles the result of the create-team request. Failures, whether thrown or HTTP, go to the
 * repository's error handler tagged with this callback's fixed error code. On success it posts a
 * TeamState that holds the team sent with the request, so listeners on the repository's event
 * dispatcher learn of the new team.
 */
package br.com.ralratro.cartolafc.team.repository.http;

import app.webview.ApiCallback;

import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import app.league.events2.TeamState;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class CreateTeamCallback extends ApiCallback<ResponseMessageVO> {
    public final int errorCode;
    public final TeamVO team;
    public final TeamRepositoryHttpImpl repository;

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
        // The response body is not read; the team posted is the one given to the constructor, not
        // a copy from the server.
        TeamState teamState = new TeamState();
        teamState.team = this.team;
        this.repository.eventManager.getDispatcher().post(teamState);
    }

    public CreateTeamCallback(TeamRepositoryHttpImpl repository, TeamVO teamVO) {
        super(0);
        this.repository = repository;
        this.team = teamVO;

        // Every failure this callback reports carries this code; UpdateTeamCallback uses a
        // different one.
        this.errorCode = 10121;
    }
}
