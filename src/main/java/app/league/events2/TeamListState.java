/*
 * Immutable wrapper for a team list annotated non-null, kept by reference as passed in.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class TeamListState {
    public final List<TeamVO> teams;

    public TeamListState(@NonNull List<TeamVO> teams) {
        this.teams = teams;
    }
}
