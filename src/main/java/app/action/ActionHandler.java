package app.action;

import android.content.Context;

import com.selvoro.cartolafc.reports.view.NavigationBundle;

import org.jetbrains.annotations.NotNull;

/**
 * Runs a report item's navigation: opens what its bundle points at (ReportActionHandler).
 */
public interface ActionHandler {
    void handle(@NotNull NavigationBundle bundle, @NotNull Context context);
}
