/*
 * Contract for the athlete details presenter: attach a view with a player id and list position,
 * then load that player's match history.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsView;

public interface AthleteDetailsPresenter extends Bus.Bind {

    void attachView(AthleteDetailsView view, int idPlayer, int position);

    void recoverMatchesHistory(int idPlayer);
}
