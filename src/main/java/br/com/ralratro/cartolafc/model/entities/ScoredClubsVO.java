/*
 * Wraps a list of clubs for Jackson binding. The list starts empty rather than null, so it can be
 * iterated before any set call.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoredClubsVO {

    private List<ClubVO> clubVOList = new ArrayList<>();

    public List<ClubVO> getClubVOList() {
        return clubVOList;
    }

    /**
     * Swaps in the caller's list reference, so a null here reaches the getter.
     */
    public void setClubVOList(List<ClubVO> clubVOList) {
        this.clubVOList = clubVOList;
    }
}
