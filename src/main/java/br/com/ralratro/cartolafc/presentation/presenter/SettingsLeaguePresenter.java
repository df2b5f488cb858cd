/*
 * Contract for the league-settings screen: attachView takes the view and a league, and
 * excludeLeague deletes the league with the given id.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SettingsLeagueView;

public interface SettingsLeaguePresenter extends Bus.Bind {

    void attachView(SettingsLeagueView view, LeagueVO leagueVO);

    /**
     * The id is a String here.
     */
    void excludeLeague(String leagueID);

    void validateTypeLeague(String idLeague);
}
