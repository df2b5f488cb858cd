/*
 * Contract for the market-closed screen's presenter: attaching its view and loading the user's
 * team for a given round status, combined with bus binding, market-status and child error
 * callbacks.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketClosedView;

public interface MarketClosedPresenter extends BusImpl.Bind, MarketStatusChild, ErrorChildPresenter {

    void attachView(@NonNull MarketClosedView marketClosedView);

    void getMyTeam(int statusRound);

}
