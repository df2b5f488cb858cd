/*
 * Handles taps on the minimum-to-value info control. It records an analytics event, then opens an
 * ActionButtonsView whose close, secondary and primary actions are each wired to a handler bound
 * to the fragment.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;

import app.ui.buttons.ActionButtonsView;

public final class FreeMinimumClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public FreeMinimumClickListener(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment lineUpFragment = this.fragment;
        // Tracking runs before the context check, so the event is recorded even when no view can
        // be shown.
        lineUpFragment.getAnalyticsController().trackKnowMoreMinimumToValue();
        Context context = lineUpFragment.getContext();
        if (context != null) {
            ActionButtonsView actionButtonsView = new ActionButtonsView(context);
            actionButtonsView.onCloseClick = new MinimumToValueTouchPointAction(lineUpFragment, context);
            actionButtonsView.onSecondaryClick = new MinimumToValueSecondAction(lineUpFragment);
            actionButtonsView.onPrimaryClick = new MinimumToValueFirstAction(lineUpFragment);
            actionButtonsView.show();
        }
    }
}
