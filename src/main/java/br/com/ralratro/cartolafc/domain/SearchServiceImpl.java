package br.com.ralratro.cartolafc.domain;

import app.athlete.filter.AthleteFilter;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the athletes whose nickname contains the searched name, ignoring case and accents, in
 * list order. The result is a new list, empty when nothing matches.
 */
public class SearchServiceImpl implements SearchService {

    @Override
    public List<AthleteVO> searchAthletes(String newName, List<AthleteVO> athleteVOList) {
        String searched = AthleteFilter.TextNormalizer.INSTANCE.removeAccents(newName);
        List<AthleteVO> found = new ArrayList<>();
        for (AthleteVO athleteVO : athleteVOList) {
            String nickname = athleteVO.getNickname();
            if (nickname != null && AthleteFilter.TextNormalizer.INSTANCE.removeAccents(nickname).contains(searched)) {
                found.add(athleteVO);
            }
        }
        return found;
    }
}
