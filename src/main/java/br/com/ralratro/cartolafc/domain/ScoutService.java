/*
 * Declares how an athlete's scout counters become a list of ChildScoutVO entries, for one athlete
 * or for each athlete of a list.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.model.entities.ScoutVO;

import java.util.List;

public interface ScoutService {

    public List<ChildScoutVO> manageScoutResult(ScoutVO scoutVO);

    public void sortScout(AthleteVO athleteVO);

    public void sortScoutList(List<AthleteVO> athleteVOList);
}
