/*
 * Pairs a section title with its LeagueVO list for a leagues pane. The list reference is stored
 * and returned as given, so changes made through either side show in the other, and either field
 * may be null.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.util.List;

/**
 * Used to increment sections on all leagues pane
 */
public class SectionLeaguesVO {

    private String         sectionTitle;
    private List<LeagueVO> leagueVOListVOList;

    public SectionLeaguesVO(String sectionTitle, List<LeagueVO> leagueVOListVOList) {
        this.sectionTitle = sectionTitle;
        this.leagueVOListVOList = leagueVOListVOList;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<LeagueVO> getLeagueVOListVOList() {
        return leagueVOListVOList;
    }

    public void setLeagueVOListVOList(List<LeagueVO> leagueVOListVOList) {
        this.leagueVOListVOList = leagueVOListVOList;
    }
}
