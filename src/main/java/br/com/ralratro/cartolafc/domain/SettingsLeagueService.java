/*
 * Contract for leaving a league and checking league type, plus bus binding.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;

public interface SettingsLeagueService extends BusImpl.Bind {

    void excludeLeague(String urlLeagueExclude);

    void validateTypeLeague(String slugLeague);
}
