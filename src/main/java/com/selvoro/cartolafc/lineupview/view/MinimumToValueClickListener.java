/*
 * Handles a tap on the minimum-to-value legend card. It first records a tracking event, then opens
 * one of two dialogs, chosen by the legend state captured when the listener was built. The pro
 * dialog wires TrackMinimumToValueDialogPro and TrackMinimumToValueDialogFinish. The other dialog
 * wires close, secondary and primary actions, all bound to the fragment.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;

import events.TrackingEvent;
import app.ui.buttons.ActionButtonsView;
import app.ui.buttons.WhiteButtonsView;
import com.selvoro.cartolafc.lineupview.presenter.MinimumToValueLegendState;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.google.android.material.card.MaterialCardView;
import app.lineup.tracking.LineupTrackerViewModel;

public final class MinimumToValueClickListener implements View.OnClickListener {
    /**
     * The card supplies the Context for both dialogs.
     */
    public final MaterialCardView cardView;
    public final LineUpFragment fragment;
    /**
     * The state captured when the card was last bound; its showProDialog flag chooses the dialog.
     */
    public final MinimumToValueLegendState minimumState;

    public MinimumToValueClickListener(LineUpFragment lineUpFragment, MaterialCardView materialCardView, MinimumToValueLegendState minimumToValueLegendState) {
        this.fragment = lineUpFragment;
        this.cardView = materialCardView;
        this.minimumState = minimumToValueLegendState;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment fragment = this.fragment;
        LineupTrackerViewModel analyticsController = fragment.getAnalyticsController();
        TrackingEvent.Builder builder = new TrackingEvent.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.KNOW_MORE_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.LINEUP_FOOTBALL_FIELD.getValue();
        // The event is sent before the context check, so it is tracked even when no dialog can be
        // shown.
        analyticsController.tracker.track(builder.build());
        Context context = this.cardView.getContext();
        if (context != null) {
            // When showProDialog is true, the white-button dialog opens with the same actions that
            // ProMinimumToValueClickListener wires. When it is false, the three-action dialog
            // opens, and its close action also receives the context.
            if (this.minimumState.showProDialog) {
                WhiteButtonsView whiteButtonsView = new WhiteButtonsView(context);
                whiteButtonsView.onPrimaryClick = new TrackMinimumToValueDialogPro(fragment);
                whiteButtonsView.onSecondaryClick = new TrackMinimumToValueDialogFinish(fragment);
                whiteButtonsView.show();
            } else {
                ActionButtonsView actionButtonsView = new ActionButtonsView(context);
                actionButtonsView.onCloseClick = new MinimumToValueTouchPointAction(fragment, context);
                actionButtonsView.onSecondaryClick = new MinimumToValueSecondAction(fragment);
                actionButtonsView.onPrimaryClick = new MinimumToValueFirstAction(fragment);
                actionButtonsView.show();
            }
        }
    }
}
