/*
 * Declares what a league-ranking screen must implement so that a caller can drive it without
 * knowing its widgets. Besides the base view contract and a list contract over TeamVO items, it
 * takes touch, click, spinner-selection, swipe-refresh, age-dialog and league-info callbacks. Its
 * methods either push loaded data into the screen (league details, market status, ranking rows,
 * highlights) or show, hide and reposition parts of the UI such as the spinner, the limit
 * indicator and the highlights block.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.DialogAgeOfMajority;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface SponsorLeagueView extends BaseView, BaseListView<TeamVO>, View.OnTouchListener,
        View.OnClickListener, Morpheus.OnClickListener, AdapterView.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, DialogAgeOfMajority.Listener,
        CustomViewLeagueInfo.OnActionListener {

    void setupToolbar();

    void recoverLeague();

    void leagueDetailsStorage(LeagueDetailsVO leagueDetailsVO);

    void marketStatusStorage(MarketStatusVO marketStatusVO);

    void sendPageView();

    void setupDefaultRanking();

    void setupCaptainRanking();

    /**
     * Paired with disableClickSpinner below; the interface keeps no state, so the implementer
     * tracks which of the two was called last.
     */
    void enableClickSpinner();

    void disableClickSpinner();

    /**
     * One call covers both cases: true asks the implementer to show the age-of-majority dialog and
     * false asks it not to.
     */
    void shouldShowDialogAgeOfMajority(boolean isShow);

    void hideLimitLeagueIndicator();

    void insertAllRanking(List<RankingLeagueVO> rankingLeagueVOList);

    void insertAllHighlights(EditorialVO highlightsVO);

    void showHighlightsData();

    void hideHighlightsData();

    void updateSpinnerPosition(int position);

    void setupSpinner();

    void setRegulation();

    void manageLimitLeagueIndicator();

    void manageLeagueInfo(int position);

    void hideCircleIndicator();

    void playerLeagueType(int typeId);
}
