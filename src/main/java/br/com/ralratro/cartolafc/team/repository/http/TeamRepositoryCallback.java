package br.com.ralratro.cartolafc.team.repository.http;

import br.com.ralratro.cartolafc.model.entities.SponsorsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import org.jetbrains.annotations.NotNull;

public interface TeamRepositoryCallback {
    void createTeam(@NotNull TeamVO team);
    void onError(int errorCode);
    /**
     * errorCode is delivered together with the loaded sponsors.
     */
    void onSponsorsLoaded(@NotNull SponsorsVO sponsors, int errorCode);
    void updateTeam(@NotNull TeamVO team);
}
