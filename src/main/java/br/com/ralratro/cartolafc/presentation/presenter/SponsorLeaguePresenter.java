/*
 * Declares the operations a sponsor league screen drives: error presenter and view attachment,
 * age-of-majority acceptance by an int identification, market status refresh and recovery, ranking
 * updates and league loading by slug.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SponsorLeagueView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

public interface SponsorLeaguePresenter extends Bus.Bind {

    void setErrorPresenter(ErrorPresenter errorPresenter);

    void attachView(SponsorLeagueView view);

    void acceptAgeOfMajorityCondition(int identification);

    void refreshMarketStatus();

    void recoverMarketStatus();

    void updateRanking(String slugSponsor, String leagueSlug, int leagueId, MarketStatusVO marketStatusVO);

    void recoverLeague(String leagueSlug);

}
