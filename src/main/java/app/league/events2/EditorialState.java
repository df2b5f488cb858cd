/*
 * Mutable holder for highlight and editorial lists, sponsorship data and an int position that
 * starts at 0.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;

import java.util.List;

public final class EditorialState {

    public List<EditorialVO> highlights;
    public List<EditorialVO> editorials;
    public SponsorshipsVO sponsorships;
    public int position;
}
