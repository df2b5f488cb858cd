/*
 * Callbacks the friends presenter uses to drive its screen. The interface covers the ad, swipe
 * refresh, interstitial and own-team display, and keeping the complete friends list. It also takes
 * in dialog clicks, row clicks, refresh and base list handling by extending those listener types.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.domain.AdvertisementEntity;

import java.util.List;

public interface FriendsTeamsView extends Morpheus.OnClickListener, BaseListView<MyTeamVO>,
        RecyclerViewWrapper.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    void shouldShowInterstitial();

    void setupAd();

    void setupSwipeRefreshLayout();

    void showAdIfUserIsFree();

    void hideAd();

    void showMyTeam(MyTeamVO myTeamVO);

    /**
     * Stores the list without displaying it; the screen shows it later when asked.
     */
    void storageCompleteFriendsList(List<MyTeamVO> friendsTeamVOList);

    void setAdInfo(AdvertisementEntity advertisementInfo);
}
