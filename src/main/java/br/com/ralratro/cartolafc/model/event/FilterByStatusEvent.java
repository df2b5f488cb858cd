package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

/**
 * Filtra a lista de jogadores por status (lesionado, bons negócio, dúvida, suspenso)
 */
public class FilterByStatusEvent {
    private List<AthleteVO> athleteList;

    /**
     * Holds the list by reference, so the sender and subscribers share one list.
     */
    public FilterByStatusEvent(List<AthleteVO> athleteList) {
        this.athleteList = athleteList;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }
}
