/*
 * Immutable list of section athletes with an int count; the constructor requires an ArrayList but
 * the field exposes it only as a List.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

import java.util.ArrayList;
import java.util.List;

public final class SectionAthletesState {
    public final List<SectionAthleteVO> sections;
    public final int count;

    public SectionAthletesState(ArrayList<SectionAthleteVO> sections, int count) {
        this.sections = sections;
        this.count = count;
    }
}
