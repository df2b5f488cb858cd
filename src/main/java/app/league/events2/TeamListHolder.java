/*
 * Immutable wrapper for a team list annotated non-null; the list reference is stored as passed.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class TeamListHolder {
    public final List<TeamVO> teams;

    public TeamListHolder(@NonNull List<TeamVO> teams) {
        this.teams = teams;
    }
}
