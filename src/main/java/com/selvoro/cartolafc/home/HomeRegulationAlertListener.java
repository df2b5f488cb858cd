/*
 * Bridges regulation alert events to a Compose MutableState and to toasts on the host activity.
 * Each alert method puts its model into the shared state that the UI reads, and both progress
 * methods put null.
 */
package com.selvoro.cartolafc.home;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import android.widget.Toast;

import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel;
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType;
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel;

import org.jetbrains.annotations.NotNull;

import regulation.alert.RegulationAlertView;

public final class HomeRegulationAlertListener implements RegulationAlertView {
    public final HomeActivity activity;
    /**
     * Holds the current alert, or null when none; it is typed Object so the accept, reject and
     * error types can share it.
     */
    public final MutableState<Object> alertState;

    public HomeRegulationAlertListener(MutableState<Object> alertState, HomeActivity activity) {
        this.alertState = alertState;
        this.activity = activity;
    }

    @Override
    public void showProgress() {
        this.alertState.setValue(null);
    }

    @Override
    public void hideProgress() {
        this.alertState.setValue(null);
    }

    @Override
    public void showMessage(@NotNull String message) {
        Activity host = this.activity;
        // The toast is posted through runOnUiThread so that showMessage works when called off the
        // main thread.
        host.runOnUiThread(() -> Toast.makeText(host, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showRejectAlert(@NotNull RegulationRejectViewModel viewModel) {
        this.alertState.setValue(viewModel);
    }

    @Override
    public void showAcceptAlert(@NotNull RegulationAcceptViewModel viewModel) {
        this.alertState.setValue(viewModel);
    }

    @Override
    public void showErrorAlert(@NotNull RegulationErrorAlertType errorViewModel) {
        this.alertState.setValue(errorViewModel);
    }
}
