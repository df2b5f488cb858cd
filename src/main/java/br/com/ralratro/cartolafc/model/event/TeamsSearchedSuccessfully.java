/*
 * Event carrying a search result: the found teams, the selected teams, a slug and two int codes,
 * all fixed at construction and exposed through getters only.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class TeamsSearchedSuccessfully {
    private List<TeamVO> teamSearchedList;
    private String slug;
    private List<TeamVO> teamSelectedList;
    private int type;
    private int origin;

    /**
     * The argument order differs from the field order: type comes before the selected list, and
     * origin is last.
     */
    public TeamsSearchedSuccessfully(List<TeamVO> teamVOList, String slug, int type, List<TeamVO> teamSelectedList, int origin) {
        this.teamSearchedList = teamVOList;
        this.slug = slug;
        this.teamSelectedList = teamSelectedList;
        this.type = type;
        this.origin = origin;
    }

    public List<TeamVO> getTeamSearchedList() {
        return teamSearchedList;
    }

    public String getSlug() {
        return slug;
    }

    public List<TeamVO> getTeamSelectedList() {
        return teamSelectedList;
    }

    public int getType() {
        return type;
    }

    public int getOrigin() {
        return origin;
    }
}
