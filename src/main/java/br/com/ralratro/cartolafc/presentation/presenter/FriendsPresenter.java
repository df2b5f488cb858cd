/*
 * Declares what two screens ask of the friends presenter: the friends' tab through
 * FriendsTeamsView and the compare-teams page through CompareTeamsView, each with its own
 * attachView. Market-status loading, refresh and retry, the user's team, reloading friends,
 * checking clicks, screen tracking and the error presenter are shared, with bus registration and
 * market callbacks inherited.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.domain.Market;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.CompareTeamsView;
import br.com.ralratro.cartolafc.presentation.ui.fragment.FriendsTeamsView;

import java.util.ArrayList;

public interface FriendsPresenter extends Bus.Bind, Market {

    public void attachView(FriendsTeamsView friendsTeamsView);

    /** The older compare-teams page (CompareTeamsFragment): the same loading, shown through its view. */
    void attachView(CompareTeamsView compareTeamsView);

    void sendScreenCompareTeams(String screen);

    void getUpdatedFriends(boolean isPro);

    void updateFriends(ArrayList<MyTeamVO> friends);

    void validateClick(MyTeamVO friend);

    public void recoverMarketStatus();

    public void refreshMarketStatus();

    public void retryMarketStatus();

    void recoverMyTeam();

    void setErrorPresenter(com.selvoro.cartolafc.error.presenter.ErrorPresenter errorPresenter);
}
