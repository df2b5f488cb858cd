package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;

import app.ui.buttons.ActionButtonsView;

/**
 * On a free-minimum-to-value tap, records the click, then shows an action sheet with close,
 * secondary and primary handlers.
 */
public final class FreeMinimumClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public FreeMinimumClickListener(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment lineUpFragment = this.fragment;
        // Tracking runs before the context check, so the click is counted even when no sheet can
        // be shown.
        lineUpFragment.getAnalyticsController().trackFreeMinimumToValueClick();
        Context context = lineUpFragment.getContext();
        if (context != null) {
            ActionButtonsView actionButtonsView = new ActionButtonsView(context);
            actionButtonsView.onCloseClick = new LineUpFragment$freeMinimumToValueClickListener$2$1$1$1(lineUpFragment, context);
            actionButtonsView.onSecondaryClick = new LineUpFragment$freeMinimumToValueClickListener$2$1$1$2(lineUpFragment);
            actionButtonsView.onPrimaryClick = new LineUpFragment$freeMinimumToValueClickListener$2$1$1$3(lineUpFragment);
            actionButtonsView.show();
        }
    }
}
