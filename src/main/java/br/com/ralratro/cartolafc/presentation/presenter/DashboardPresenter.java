/*
 * Declares what the dashboard screen asks of its presenter: attaching the view, loading the market
 * status and the user's team, scoring with report and match-info lists, retrying, and saving a
 * warning to mount a team. Bus registration comes from Bus.Bind and the market callbacks from
 * Market, and the error presenter it takes is the com.selvoro one.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.domain.Market;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.DashboardView;

import java.util.ArrayList;

public interface DashboardPresenter extends Bus.Bind, Market {


    public void attachView(DashboardView dashboardView);

    public void recoverMarketStatus();

    public void recoverScored(boolean isTeamChange, ArrayList<ReportVO> reportList, ArrayList<MatchInfoVO> matchInfoVOList);

    public void retryMarketStatus();

    void recoverMyTeam();

    /**
     * Takes the ErrorPresenter from the com.selvoro package, not the deprecated one in this package.
     */
    void setErrorPresenter(com.selvoro.cartolafc.error.presenter.ErrorPresenter errorPresenter);

    void saveWarnToMountTeam();
}
