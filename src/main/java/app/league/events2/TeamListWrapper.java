/*
 * Immutable wrapper for a team list; the constructor demands an ArrayList while the field exposes
 * it only as a List.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.ArrayList;
import java.util.List;

public final class TeamListWrapper {
    public final List<TeamVO> teams;

    public TeamListWrapper(@NonNull ArrayList<TeamVO> teams) {
        this.teams = teams;
    }
}
