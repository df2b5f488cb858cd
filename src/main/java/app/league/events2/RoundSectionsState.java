/*
 * Immutable pair of a list of section athletes and a round number, both fixed at construction; the
 * list reference is stored as given.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

import java.util.List;

public final class RoundSectionsState {
    public final List<SectionAthleteVO> sections;
    public final int round;

    public RoundSectionsState(List<SectionAthleteVO> sections, int round) {
        this.sections = sections;
        this.round = round;
    }
}
