/*
 * Reacts to the three ActionCallbacks events of a modal. Dismissing opens the end-game screen and
 * sends a dashboard event built here with the RESUME_SEASON label. Selecting an item opens a team
 * selector for that id and tracks the modal. Refreshing tracks the modal and then runs the
 * callback given at construction. All three share one DashboardTracker, created lazily on first
 * use.
 */
package com.selvoro.cartolafc.dashboard;

import android.content.Context;

import app.ui.actions2.ActionCallbacks;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import home.viewmodel.AppNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import tracking4.DashboardTracker;

public final class GameOverResumeClickListener implements ActionCallbacks {
    public final Context context;

    @NotNull
    public final Lazy analyticsController;

    public final AppNavigator navigator;
    public final Function0<Unit> onResumeCallback;

    public GameOverResumeClickListener(Context context, AppNavigator appNavigator, Function0 function0) {
        this.navigator = appNavigator;
        this.context = context;
        this.onResumeCallback = function0;
        // Kotlin lazy builds the tracker on the first callback and returns the same instance
        // afterwards.
        this.analyticsController = LazyKt.lazy(() -> new DashboardTracker(Tracker.Factory.INSTANCE.getTracker()));
    }

    @Override // app.ui.actions2.ActionCallbacks
    public final void onDismiss() {
        // Navigation comes first, so it still happens if building or sending the event throws.
        this.navigator.openEndGame(this.context);
        DashboardTracker dashboardTracker = (DashboardTracker) this.analyticsController.getValue();
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.DASHBOARD.getValue();
        builder.action = Action.SEASON_RESUME_MODAL.getValue();
        builder.label = Label.RESUME_SEASON.getValue();
        Event2 event = builder.build();
        dashboardTracker.tracker.trackAction(event);
    }

    @Override // app.ui.actions2.ActionCallbacks
    public final void onItemSelected(int i) {
        // The selected id (the team) goes to the season recap's team selector unchanged.
        this.navigator.openZenveVexSelectorForTeam(i, this.context);
        ((DashboardTracker) this.analyticsController.getValue()).trackSeasonResumeModal();
    }

    @Override // app.ui.actions2.ActionCallbacks
    public final void onRefresh() {
        ((DashboardTracker) this.analyticsController.getValue()).trackSeasonResumeModal();
        // Invoked after tracking, so the event is recorded before the caller's code runs.
        this.onResumeCallback.invoke();
    }
}
