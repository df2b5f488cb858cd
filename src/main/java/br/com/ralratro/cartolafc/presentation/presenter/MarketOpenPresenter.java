/*
 * Contract for the open-market container presenter: attach the view, request the team and report
 * the screen. Bus binding and child error callbacks come from the parent interfaces.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketOpenView;

public interface MarketOpenPresenter extends BusImpl.Bind, ErrorChildPresenter {

    void attachView(@NonNull MarketOpenView view);

    void getMyTeam(MyTeamVO myTeamVO);

    void sendScreen();
}
