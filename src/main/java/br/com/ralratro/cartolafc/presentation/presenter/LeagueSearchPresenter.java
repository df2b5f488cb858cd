/*
 * Contract for a league search screen presenter. A LeagueSearchView is attached first; then
 * searches and league actions (participate, request invite, accept or decline an invite) are
 * issued, each carrying the current query string. An ErrorPresenter is supplied for cache
 * warnings.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.LeagueSearchView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

public interface LeagueSearchPresenter extends Bus.Bind  {

    void attachView(LeagueSearchView view);

    void participate(String slug, String query);

    void requestInvite(String slug, String query);

    void acceptInvite(int id, String query);

    void declineInvite(int id, String query);

    void search(String query);

    void refreshSearch(String query);

    void setErrorPresenter(ErrorPresenter errorPresenter);
}
