/*
 * Contract for the league screen presenter: the view is attached, the market status is loaded
 * first, then the league and its ranking, and each membership action such as joining, inviting or
 * leaving has its own method; Bus.Bind adds register and unregister.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.LordeTiaView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

public interface LordeTiaPresenter extends Bus.Bind{

    void attachView(LordeTiaView view);

    void recoverMarketStatus();

    void refreshMarketStatus();

    void retryMarketStatus();

    void participate(String leagueUrlSlug);

    void requestInvite(String leagueUrlSlug);

    void acceptInvitation(int invitationId);

    void declineInvitation(int invitationId);

    void leaveLeague(String leagueSlug);

    void updateRanking(String leagueSlug, String rankingType, int selectedRankingId, MarketStatusVO marketStatusVO);

    void recoverLeague(String leagueSlug, MarketStatusVO marketStatusVO);

    void setErrorPresenter(ErrorPresenter presenter);

    void acceptAgeOfMajorityDialog(int leagueId);
}
