/*
 * Creates a DashboardPresenterImpl tied to a Context and fills its four collaborators, the market
 * status, dashboard and team services and the elravex field, from instances fetched with that
 * context. Construction and rebind both run the same init_, so all four are fetched again together
 * whenever the context changes.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.domain.DashboardServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

public final class DashboardPresenterImpl_
    extends DashboardPresenterImpl {

    private Context context_;

    private DashboardPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static DashboardPresenterImpl_ getInstance_(Context context) {
        return new DashboardPresenterImpl_(context);
    }

    private void init_() {
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
        dashboardService = DashboardServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
