/*
 * Turns reports view callbacks into actions: a selected report's navigation bundle goes to an
 * ActionHandler resolved through Koin, and dismissal opens the reports screen.
 */
package com.selvoro.cartolafc.dashboard;

import android.content.Context;

import com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback;
import com.selvoro.cartolafc.reports.view.NavigationBundle;
import com.selvoro.cartolafc.reports.view.ReportViewModel;

import home.viewmodel.AppNavigator;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import app.action.ActionHandler;

public final class ReportsScreenPresenter implements ReportsViewCallback {
    public final Context context;
    public final AppNavigator navigator;

    @NotNull
    public final Lazy reportsService;

    public ReportsScreenPresenter(Context context, AppNavigator appNavigator) {
        this.context = context;
        this.navigator = appNavigator;
        // Koin resolves the handler only on the first getValue call, so it must be registered
        // before a report with a bundle is selected.
        this.reportsService = KoinJavaComponent.inject(ActionHandler.class);
    }

    @Override // com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback
    public final void onReportSelected(@NotNull ReportViewModel reportViewModel) {
        NavigationBundle navigationBundle = reportViewModel.getNavigationBundle();
        // Reports without a navigation bundle are ignored, so selecting them does nothing.
        if (navigationBundle != null) {
            ((ActionHandler) this.reportsService.getValue()).handle(navigationBundle, this.context);
        }
    }

    @Override // com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback
    public final void onReportsDismissed() {
        // Dismissal navigates to the reports screen instead of simply closing.
        this.navigator.openReports(this.context);
    }
}
