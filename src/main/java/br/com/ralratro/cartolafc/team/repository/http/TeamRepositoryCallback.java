/*
 * Team repository operations: create or update a team, and fetch or update its sponsors, with each
 * sponsor call tagged by an origin code.
 */
package br.com.ralratro.cartolafc.team.repository.http;

import br.com.ralratro.cartolafc.model.entities.SponsorsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import org.jetbrains.annotations.NotNull;

public interface TeamRepositoryCallback {
    void createTeam(@NotNull TeamVO team);
    void recoverSponsors(int origin);
    void updateSponsors(@NotNull SponsorsVO sponsors, int origin);
    void updateTeam(@NotNull TeamVO team);
}
