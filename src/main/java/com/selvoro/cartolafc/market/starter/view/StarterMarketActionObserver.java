/*
 * Draws each emitted empty state into the activity's empty-state icon, message and button. The
 * button's click listener is replaced with one bound to that state.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ui.emptystate.EmptyState;

public final class StarterMarketActionObserver implements Observer<EmptyState> {
    public final StarterMarketActivity activity;

    public StarterMarketActionObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(EmptyState emptyState) {
        EmptyState action = emptyState;
        StarterMarketActivity starterMarketActivity = this.activity;
        ImageView ivEmptyState = starterMarketActivity.ivEmptyState.getValue();
        if (ivEmptyState != null) {
            // The icon and message are read straight from the state, and a missing view skips only
            // its own part.
            ivEmptyState.setImageResource(action.icon);
        }
        TextView textEmptyState = starterMarketActivity.textEmptyState.getValue();
        if (textEmptyState != null) {
            textEmptyState.setText(action.message);
        }
        TextView btnEmptyState = starterMarketActivity.btnEmptyState.getValue();
        if (btnEmptyState != null) {
            // A new listener is set on each emission because each listener holds its state fixed;
            // this keeps the button in step with the latest state.
            btnEmptyState.setOnClickListener(new StarterMarketActionClickListener(action, starterMarketActivity));
        }
    }
}
