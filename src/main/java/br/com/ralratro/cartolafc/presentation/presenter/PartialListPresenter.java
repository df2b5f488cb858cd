/*
 * Contract for the partial-list presenter, combining bus binding, the market-status callbacks and
 * error handling with view attachment and the two load requests.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusChild;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PartialListView;

public interface PartialListPresenter extends BusImpl.Bind, MarketStatusChild, ErrorChildPresenter {

    void attachView(@NonNull PartialListView partialListView);

    void getMarketStatus();

    void getScored();

}
