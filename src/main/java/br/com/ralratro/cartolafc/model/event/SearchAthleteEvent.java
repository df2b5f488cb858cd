package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

/**
 * Evento que indica o sucesso na busca de uma lista de atletas
 */
public class SearchAthleteEvent {

    /**
     * Lista de atletas encontrados
     */
    private List<AthleteVO> athleteList;

    /**
     * Keeps the given list reference, so later changes to it show through getAthleteList.
     */
    public SearchAthleteEvent(List<AthleteVO> athleteList) {
        this.athleteList = athleteList;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }
}
