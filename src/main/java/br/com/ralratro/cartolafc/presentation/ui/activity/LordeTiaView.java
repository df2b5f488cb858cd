package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.LordeTiaRankingTeam;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.DialogAgeOfMajority;
import br.com.ralratro.cartolafc.presentation.ui.views.InviteHeaderView;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

/**
 * Contract between the classic league screen and its presenter. By extending the listener
 * interfaces, the implementer is itself the handler for clicks, touch, spinner selection, swipe
 * refresh, the invite header, the age-of-majority dialog and the league info view. It must
 * implement all those callbacks as well as the methods below. BaseListView is typed to
 * LordeTiaRankingTeam, the same element type rankingTeamsStorage takes.
 */
public interface LordeTiaView
    extends BaseListView<LordeTiaRankingTeam>, View.OnClickListener, Morpheus.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener, InviteHeaderView.OnActionListener, SwipeRefreshLayout.OnRefreshListener, DialogAgeOfMajority.Listener, CustomViewLeagueInfo.OnActionListener
{


    /** Setup toolbar. */
    void setupToolbar();

    /** Setup spinner. */
    void setupSpinner();

    /** Setup recycler view. */
    void setupRecyclerView();

    /** Show progress. */
    void showProgress();

    /** Hide progress. */
    void hideProgress();

    /** Show highlights. */
    void showHighLights();

    /** Decide whether to show the age of majority dialog. */
    void shouldShowDialogAgeOfMajority(boolean isUserOfAge);

    /** Show content league. */
    void showContentLeague();

    /** Enable click spinner. */
    void enableClickSpinner();

    /** Disable click spinner. */
    void disableClickSpinner();

    /** Send page view. */
    void sendPageView();

    /** Manage settings for the given team. */
    void manageSettings(TeamVO team);

    /** Manage league info. */
    void manageLeagueInfo(int playerLeagueType, int position);

    /** Setup ad. */
    void setupAd();

    /** Insert all ranking. */
    void insertAllRanking(List<RankingLeagueVO> list);

    /** Save league. */
    void lordeTiaStorage(LeagueDetailsVO leagueDetails);

    /** Save ranking teams */
    void rankingTeamsStorage(List<LordeTiaRankingTeam> list);

    /** Save marketStatus */
    void marketStatusStorage(MarketStatusVO marketStatusVO);

    /** Save player league type */
    void playerLeagueType(int type);

    /** Update spinner position */
    void updateSpinnerPosition(int position);

    /** Recover league. */
    void recoverLeague();

    /** Redirect to my leagues. */
    void redirectToMyLeagues();

    /** Manage limit league indicator. */
    void manageLimitLeagueIndicator();
}
