/*
 * Builds a new MaintenancePresenterImpl for a Context on each getInstance_ call. Its init_ fills
 * marketStatusService, and rebind swaps the Context and fetches the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;

@SuppressWarnings("all")
public final class MaintenancePresenterImpl_
        extends MaintenancePresenterImpl {

    private Context context_;

    private MaintenancePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MaintenancePresenterImpl_ getInstance_(Context context) {
        return new MaintenancePresenterImpl_(context);
    }

    private void init_() {
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
