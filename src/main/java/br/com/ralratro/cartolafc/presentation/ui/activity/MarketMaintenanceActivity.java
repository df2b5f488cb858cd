/*
 * Maintenance screen logic shared with its subclass. The presenter is attached in afterViews and
 * registered in onResume and unregistered in onPause, bracketing the visible period. Idle events
 * of types 3 and 6 lead home, 4 and 5 close the loading dialog, and errors show an error dialog.
 * The update button, the too-many-requests dialog and the dialog's action button each call
 * recoverMarketStatus.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.NavigatorImpl;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.presentation.presenter.MaintenancePresenter;

import com.brunovieira.morpheus.Morpheus;

/**
 * Maintenance screen. It reacts only to events whose origin is MAINTENANCE and retries the market
 * status request on user action.
 */
public class MarketMaintenanceActivity extends BaseActivity implements MarketMaintenanceView {

    /**
     * Assigned by MarketMaintenanceActivity_ in init_ before onCreate reaches this class.
     */
    MaintenancePresenter presenter;

    /**
     * Runs at the end of view binding, so the presenter is attached only once the layout exists.
     */
    void afterViews() {
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.unregister();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override
    protected void marketStatusIdle(MarketStatusIdleEvent marketStatusIdleEvent) {
        // Equality is left-associative: this is (origin == MAINTENANCE) == false, so events of any
        // other origin return here.
        if (marketStatusIdleEvent.getOrigin() == BaseErrorEvent.MAINTENANCE == false)
            return;

        // market status type reported by the event
        switch (marketStatusIdleEvent.getType()) {
            case 3:
                redirectToHome();
                break;
            case 4:
                hideLoadingDialog();
                break;
            case 5:
                hideLoadingDialog();
                break;
            case 6:
                // Case 6 differs from case 3 only by setting the "marketId" tracking dimension
                // before going home.
                tracking.addDimension("marketId", "fim de temporada");
                redirectToHome();
                break;
        }
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // Same origin filter as above, so errors raised by other screens are ignored here.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.MAINTENANCE == false)
            return;

        morpheusDialog.showErrorDialog(this);
        hideLoadingDialog();
    }


    @Override
    public void onClickTooManyRequests(int typeError, int origin) {
        // The superclass handles the dialog; only a maintenance-origin error also retries the
        // status request.
        super.onClickTooManyRequests(typeError, origin);

        if(origin == BaseErrorEvent.MAINTENANCE) {
            presenter.recoverMarketStatus();
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    void clickRedirectToWeb() {
        NavigatorImpl.INSTANCE.navigateWebview(this, "http://portal.example/fantasy/");
    }

    void clickUpdate() {
        presenter.recoverMarketStatus();
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is hidden for any button, but only the action button retries.
        morpheusDialog.hideCancelableDialog();
        int id = view.getId();

        if (id == R.id.custom_dialog_button_action) {
            presenter.recoverMarketStatus();
        }
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void redirectToHome() {
        super.redirectToHome();
    }
}
