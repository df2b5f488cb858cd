/*
 * Turns a maintenance model into one MaintenanceViewState and publishes it on a LiveData that
 * observers reach through getObservable. setMaintenance reads the title, the message, the primary
 * button label and URL, and the secondary button label from the model's elravex section. It
 * upper-cases both labels, and every missing value becomes an empty string.
 */
package maintenance;

import androidx.lifecycle.MutableLiveData;

import app.ui.callback.MaintenanceViewState;

import com.selvoro.cartolafc.market.status.maintenance.controller.MaintenanceStatusController;
import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceGameModel;
import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Maps the maintenance model into an observable view state,
 * using empty texts for missing values
 */
public final class MaintenanceController implements MaintenanceStatusController {

    /**
     * Holds the last published state; it stays unset until setMaintenance is first called.
     */
    @NotNull
    public final MutableLiveData<MaintenanceViewState> state = new MutableLiveData<>();

    @Override
    public final void setMaintenance(MaintenanceModel info) {
        // Each field re-reads info.getElravex() on its own, and any null in its chain yields an
        // empty string.
        MutableLiveData<MaintenanceViewState> state = this.state;
        MaintenanceGameModel elravex;
        String title;
        // A null info or elravex gives every field "", so the view state is still published.
        if (info == null || (elravex = info.getElravex()) == null || (title = elravex.getTitle()) == null) {
            title = "";
        }
        String message;
        if (info == null || (elravex = info.getElravex()) == null || (message = elravex.getMessage()) == null) {
            message = "";
        }
        String primaryButtonLabel;
        String primaryLabel;
        // Upper-casing with Locale.ROOT keeps the result independent of the device language, so a
        // label such as "try again" becomes "TRY AGAIN".
        if (info == null || (elravex = info.getElravex()) == null
                || (primaryButtonLabel = elravex.getPrimaryButtonLabel()) == null
                || (primaryLabel = primaryButtonLabel.toUpperCase(Locale.ROOT)) == null) {
            primaryLabel = "";
        }
        String primaryButtonUrl;
        if (info == null || (elravex = info.getElravex()) == null
                || (primaryButtonUrl = elravex.getPrimaryButtonUrl()) == null) {
            primaryButtonUrl = "";
        }
        String secondaryButtonLabel;
        String secondaryLabel;
        if (info == null || (elravex = info.getElravex()) == null
                || (secondaryButtonLabel = elravex.getSecondaryButtonLabel()) == null
                || (secondaryLabel = secondaryButtonLabel.toUpperCase(Locale.ROOT)) == null) {
            secondaryLabel = "";
        }
        // The constructor order is title, message, primary label, primary URL, secondary label;
        // setValue requires the main thread.
        state.setValue(new MaintenanceViewState(title, message, primaryLabel, primaryButtonUrl, secondaryLabel));
    }

    @Override
    @NotNull
    public final MutableLiveData<MaintenanceViewState> getObservable() {
        // Returns the same instance as the public state field.
        return this.state;
    }
}
