/*
 * Structurally identical to UpdateArmSponsorshipEvent, but as a separate class it lets receivers
 * tell the two sponsorship lists apart by type; the list can be replaced through the setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;

import java.util.List;

public class UpdateChestSponsorshipEvent {

    private List<SponsorshipVO> sponsorshipListUpdated;

    public UpdateChestSponsorshipEvent(List<SponsorshipVO> sponsorshipListUpdated) {
        this.sponsorshipListUpdated = sponsorshipListUpdated;
    }

    public List<SponsorshipVO> getSponsorshipListUpdated() {
        return sponsorshipListUpdated;
    }

    public void setSponsorshipListUpdated(List<SponsorshipVO> sponsorshipListUpdated) {
        this.sponsorshipListUpdated = sponsorshipListUpdated;
    }
}
