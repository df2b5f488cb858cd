package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

/**
 * Evento que informa a recuperação da lista de times encontrados a partir de uma string informada na busca
 *
 */
public class SearchedTeamsListRecovered {

    private List<TeamVO> searchedTeamsList;

    /**
     * Keeps the given list reference without copying, so a null list reaches listeners as null.
     */
    public SearchedTeamsListRecovered(final List<TeamVO> searchedTeamsList) {
        this.searchedTeamsList = searchedTeamsList;
    }

    public List<TeamVO> getSearchedTeamsList() {
        return searchedTeamsList;
    }
}
