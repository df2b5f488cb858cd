/*
 * Event object carrying one SponsorshipsVO, set at construction and replaceable through the
 * setter; the getter returns whichever reference was stored last.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;

public class RecoverAllSponsorEvent {
    private SponsorshipsVO sponsorships;

    public RecoverAllSponsorEvent(SponsorshipsVO sponsorships) {
        this.sponsorships = sponsorships;
    }

    public SponsorshipsVO getSponsorships() {
        return sponsorships;
    }

    public void setSponsorships(SponsorshipsVO sponsorships) {
        this.sponsorships = sponsorships;
    }
}
