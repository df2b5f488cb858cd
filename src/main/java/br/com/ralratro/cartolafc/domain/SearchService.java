/*
 * Declares the athlete search that ScoredServiceImpl.search calls with a name and the full athlete
 * list.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public interface SearchService {

    public List<AthleteVO> searchAthletes(String newName, List<AthleteVO> athleteVOList);
}
