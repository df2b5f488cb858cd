package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.domain.Market;
import br.com.ralratro.cartolafc.presentation.ui.fragment.FriendsTeamsView;

/**
 * Friends comparison contract. In the implementation, refreshMarketStatus differs from
 * recoverMarketStatus only by first showing a loading dialog.
 */
public interface FriendsPresenter extends Bus.Bind, Market {

    public void attachView(FriendsTeamsView friendsTeamsView);

    public void recoverMarketStatus();

    public void refreshMarketStatus();

    public void retryMarketStatus();

    void recoverMyTeam();

    void setErrorPresenter(com.selvoro.cartolafc.error.presenter.ErrorPresenter errorPresenter);
}
