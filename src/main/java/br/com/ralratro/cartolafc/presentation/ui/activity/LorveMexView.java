/*
 * Declares what a LorveMex screen exposes: switching its content between the pre-raffle and
 * post-raffle states, filling the knockout and about pages, and showing or hiding the champion
 * group and league info. It also covers the pin, the toolbar and the ad, and keeping league,
 * market and champion data. Through its parent types it is also a TeamVO list view, a refresh
 * listener, a page listener and a click and league-info action listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;

import com.brunovieira.morpheus.Morpheus;

public interface LorveMexView extends BaseListView<TeamVO>, SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener,
        Morpheus.OnClickListener, CustomViewLeagueInfo.OnActionListener {

    void recoverLeague();

    void insertAllKnockout();

    void managePreRaffle(LeagueVO league);

    void managePostRaffle(LeagueVO league);

    void insertAllAbout();

    void showContentPreRaffle();

    void showContentPosRaffle();

    void hideContentPreRaffle();

    void hideContentPosRaffle();

    void setupToolbar();

    void setupAd();

    void manageChampion(LeagueVO league);

    void sendPageView();

    void leagueDetailsStorage(LeagueDetailsVO league);

    /**
     * The arguments run champion, vice-champion, third place, the same order setupChampionInfo
     * uses.
     */
    void championInfoStorage(TeamVO teamVO, TeamVO viceChampion, TeamVO thirdPlaceVO);

    void hideLeagueInfo();

    void manageLeagueInfo(int status, int inviteStatus);

    void marketStatusStorage(MarketStatusVO marketStatus);

    void manageSettings(TeamVO team);

    void redirectToMyLeagues();

    void managePin(int roundNumber, int roundTotal);

    void setupChampionInfo(TeamVO teamChampion, TeamVO teamViceChampion, TeamVO teamThirdChampion);

    void hideChampionGroup();

    void showChampionGroup();
}
