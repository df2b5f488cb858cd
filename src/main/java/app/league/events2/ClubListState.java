/*
 * Result of loading clubs, holding the list, a ClubsVO built from that same list, and any
 * IOException.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;

import java.io.IOException;
import java.util.List;

public final class ClubListState {
    public final List<ClubVO> clubs;
    public final ClubsVO clubsWrapper;
    /**
     * Its null initializer runs first and is then replaced by the constructor argument.
     */
    public IOException error = null;

    public ClubListState(@NonNull List<ClubVO> clubs, IOException error) {
        this.clubs = clubs;
        clubsWrapper = new ClubsVO(clubs);
        this.error = error;
    }
}
