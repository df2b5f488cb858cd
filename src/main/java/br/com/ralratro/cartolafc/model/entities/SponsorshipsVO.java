/*
 * Collects sponsorships from a JSON object keyed by id, turning each value into a list entry in
 * the order Jackson reads them. It also keeps a separate editorial list, supplied only through the
 * constructor. Both lists start empty rather than null.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipsVO implements Serializable {

    private List<EditorialVO> editorialVOList = new ArrayList<>();

    /**
     * The older sponsorships (GET patrocinadores, keyed by id as the clubs are), which the older team form reads.
     */
    private List<SponsorshipVO> sponsorshipVOList = new ArrayList<>();

    public SponsorshipsVO() {
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getEditorialVOList; the
     * sponsorship list still starts empty.
     */
    public SponsorshipsVO(List<EditorialVO> editorialVOList) {
        this.editorialVOList = editorialVOList;
    }

    public List<EditorialVO> getEditorialVOList() {
        return editorialVOList;
    }

    public List<SponsorshipVO> getSponsorshipVOList() {
        return sponsorshipVOList;
    }

    /**
     * Jackson calls this for each JSON property that no other member binds. The id key is dropped
     * and only the value is appended, so the list keeps read order but loses which id each entry
     * came from.
     */
    @JsonAnySetter
    public void addSponsorship(String id, SponsorshipVO sponsorshipVO) {
        sponsorshipVOList.add(sponsorshipVO);
    }

}
