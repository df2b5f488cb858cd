/*
 * Immutable pair of a match info, annotated non-null, and the IOException from loading it, which
 * may be null.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class MatchInfoResult {

    public final @NotNull MatchInfoVO match;
    public final IOException error;

    public MatchInfoResult(@NotNull MatchInfoVO match, IOException error) {
        this.match = match;
        this.error = error;
    }

}
