/*
 * Holds a list of AthleteVO as given; the class itself does not check whether the list is empty.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class RecoverEmptyAthleteListMarketClosed {


    private List<AthleteVO> athleteList;

    public RecoverEmptyAthleteListMarketClosed(List<AthleteVO> athleteVOList) {
        this.athleteList = athleteVOList;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }
}
