/*
 * On tap, records the know-more event for minimum-to-value. It then opens the white-button dialog,
 * whose primary and secondary buttons run TrackMinimumToValueDialogPro and
 * TrackMinimumToValueDialogFinish.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;

import app.ui.buttons.WhiteButtonsView;

public final class ProMinimumToValueClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public ProMinimumToValueClickListener(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment fragment = this.fragment;
        fragment.getAnalyticsController().trackKnowMoreMinimumToValue();
        // Tracking runs first, so the event is recorded even when the fragment has no context and
        // no dialog is shown.
        Context context = fragment.getContext();
        if (context != null) {
            WhiteButtonsView whiteButtonsView = new WhiteButtonsView(context);
            whiteButtonsView.onPrimaryClick = new TrackMinimumToValueDialogPro(fragment);
            whiteButtonsView.onSecondaryClick = new TrackMinimumToValueDialogFinish(fragment);
            whiteButtonsView.show();
        }
    }
}
