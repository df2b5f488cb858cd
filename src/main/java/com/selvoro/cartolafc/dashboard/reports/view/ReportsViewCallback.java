/*
 * Callback that a reports view calls when a report is chosen or when the reports are dismissed.
 */
package com.selvoro.cartolafc.dashboard.reports.view;

import com.selvoro.cartolafc.reports.view.ReportViewModel;

import org.jetbrains.annotations.NotNull;

public interface ReportsViewCallback {

    void onReportSelected(@NotNull ReportViewModel reportViewModel);

    void onReportsDismissed();
}
