/*
 * Declares what a dashboard screen must offer its presenter. It is a base view, a swipe-refresh
 * listener, a list view of DashboardItemVO and a click listener for match rows, plus hooks for
 * user checks, news, deep links, stored reports and matches, and the market status header.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardMatchesViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import java.util.List;

public interface DashboardView extends BaseView,
        SwipeRefreshLayout.OnRefreshListener, BaseListView<DashboardItemVO>,
        DashboardMatchesViewHolder.OnClickChildListener {

    void checkUserRegulation();

    void sendUserInfoEvent();

    void checkNews();

    void manageDeepLinkRedirection();

    void isAbleToWarnStorage(boolean isAbleToWarn);

    void reportListStorage(List<ReportVO> reportList);

    void showMarketStatus();

    void hideMarketStatus();

    /**
     * Takes the market status, the user's team and both scores in a single call, so the header is
     * filled from one consistent set of values.
     */
    void fillMarketStatus(MarketStatusVO marketStatus, MyTeamVO myTeam, double score, double forecastScore);

    void matchesStorage(List<MatchInfoVO> matchList);

}
