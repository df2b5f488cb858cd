/*
 * Contract for a presenter of one league screen in a LorveMexView. It recovers or refreshes the
 * league by slug together with a MarketStatusVO and a MyTeamVO, loads market status, and handles
 * leaving, participating, requesting an invite, and accepting or declining an invitation by id.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.LorveMexView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

public interface LorveMexPresenter extends Bus.Bind {

    void attachView(LorveMexView view);

    void recoverLeague(String slug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);

    void leaveLeague(String slug);

    void acceptInvitation(int id);

    void declineInvitation(int id);

    void participate(String slug);

    void requestInvite(String slug);

    void refreshLeague(String slug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO);

    void recoverMarketStatus();

    void refreshMarketStatus();

    void setErrorPresenter(ErrorPresenter errorPresenter);
}
