/*
 * Holds sponsor data in one of two shapes: a sponsorships object with an origin, or chest and arm
 * editorial lists. Each constructor fills only its own fields, so the other shape's getters return
 * null, and origin is 0 for the list form.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;

import java.util.List;

public class RecoverSponsorsListEvent {

    private SponsorshipsVO sponsorshipsVO;
    private int origin;

    private List<EditorialVO> editorialChestList;
    private List<EditorialVO> editorialArmList;

    public RecoverSponsorsListEvent(final SponsorshipsVO sponsorshipsVO, final int origin) {
        this.sponsorshipsVO = sponsorshipsVO;
        this.origin = origin;
    }

    /**
     * Chest list first, arm list second; swapped arguments would still compile because both share
     * a type.
     */
    public RecoverSponsorsListEvent(final List<EditorialVO> editorialChestList, final List<EditorialVO> editorialArmList) {
        this.editorialChestList = editorialChestList;
        this.editorialArmList = editorialArmList;
    }

    public List<EditorialVO> getEditorialChestList() {
        return editorialChestList;
    }

    public List<EditorialVO> getEditorialArmList() {
        return editorialArmList;
    }

    public SponsorshipsVO getSponsorshipsVO() {
        return sponsorshipsVO;
    }

    public int getOrigin() {
        return origin;
    }
}
