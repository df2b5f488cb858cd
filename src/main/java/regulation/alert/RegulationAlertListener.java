/*
 * Declares the events a regulation alert flow reports: loading on and off, accept and reject
 * alerts, statuses and messages. The nested Holder carries only one mutable RegulationAlertView
 * field.
 */
package regulation.alert;

import app.regulation.Regulation;

import org.jetbrains.annotations.NotNull;

public interface RegulationAlertListener {

    void showLoading();

    void hideLoading();

    void showRejectionAlert(@NotNull Regulation regulation);

    void showIneligibleMessage(@NotNull Regulation regulation);

    void showRejectionStatus();

    void showAcceptionStatus();

    void showPendingChangeMessage();

    void showAcceptionAlert(@NotNull Regulation regulation);

    void showQualifiedMessage();

    final class Holder {
        public RegulationAlertView view;

    }
}
