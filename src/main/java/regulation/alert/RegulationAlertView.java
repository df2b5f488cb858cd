/*
 * Declares what a screen renders for regulation alerts: a progress toggle, accept and reject
 * alerts built from their view models, a plain text message, and an error alert chosen by
 * RegulationErrorAlertType.
 */
package regulation.alert;

import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel;
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType;
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel;

import org.jetbrains.annotations.NotNull;

public interface RegulationAlertView {

    void showProgress();

    void hideProgress();

    void showAcceptAlert(@NotNull RegulationAcceptViewModel viewModel);

    void showMessage(@NotNull String str);

    void showRejectAlert(@NotNull RegulationRejectViewModel viewModel);

    void showErrorAlert(@NotNull RegulationErrorAlertType type);
}
