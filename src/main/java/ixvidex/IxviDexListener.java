/*
 * Callback contract: compare gets two MasterCatLanroTro entries, ScoredAthletes, two Athlete
 * objects and a map from integer keys to double scores; clear takes no arguments.
 */
package ixvidex;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import java.util.Map;

public interface IxviDexListener {
    void compare(MasterCatLanroTro lanroTroA, MasterCatLanroTro lanroTroB, ScoredAthletes scoredAthletes, Athlete athleteA, Athlete athleteB, Map<Integer, Double> scores);

    void clear();
}
