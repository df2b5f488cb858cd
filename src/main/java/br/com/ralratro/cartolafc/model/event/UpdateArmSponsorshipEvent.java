/*
 * Carries an updated sponsorship list; the setter lets a receiver swap the list, and the getter
 * returns whatever reference was last stored, null included if null was passed.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;

import java.util.List;

public class UpdateArmSponsorshipEvent {

    private List<SponsorshipVO> sponsorshipListUpdated;

    public UpdateArmSponsorshipEvent(List<SponsorshipVO> sponsorshipListUpdated) {
        this.sponsorshipListUpdated = sponsorshipListUpdated;
    }

    public List<SponsorshipVO> getSponsorshipListUpdated() {
        return sponsorshipListUpdated;
    }

    public void setSponsorshipListUpdated(List<SponsorshipVO> sponsorshipListUpdated) {
        this.sponsorshipListUpdated = sponsorshipListUpdated;
    }
}
