/*
 * Handles taps on the empty-state button, with the behavior decided by the empty state the
 * listener was built with. A free-user favorite state logs a know-more event and sets up the
 * know-more dialog with its two listeners and its dialog state. A pro favorite state opens the
 * favorite limit display with that state's maximum. Any other empty state makes the tap do
 * nothing.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteKnowMoreFreeDialogComposeView;
import com.selvoro.cartolafc.ui.theme.dialog.FavoriteLimitDialogViewModel;

import ui.emptystate.EmptyState;

public final class StarterMarketActionClickListener implements View.OnClickListener {
    /**
     * This is the state captured when the listener was created and is never re-read, so a newer
     * state needs a new listener.
     */
    public final EmptyState action;
    public final StarterMarketActivity activity;

    public StarterMarketActionClickListener(EmptyState emptyState, StarterMarketActivity starterMarketActivity) {
        this.action = emptyState;
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        EmptyState action = this.action;
        StarterMarketActivity activity = this.activity;
        if (action instanceof EmptyState.FavoriteFreeEmptyState) {
            int initialValue = StarterMarketActivity.INITIAL_VALUE;
            // Tracking runs before the dialog lookup, so the event is sent even when the dialog
            // view resolves to null.
            activity.favoriteTracker().trackFavoriteKnowMore();
            FavoriteKnowMoreFreeDialogComposeView favoriteKnowMoreFreeDialogComposeView = activity.favoriteKnowMoreDialog.getValue();
            if (favoriteKnowMoreFreeDialogComposeView != null) {
                favoriteKnowMoreFreeDialogComposeView.setOnClick(new FavoriteFreeUnderstoodListener(activity));
                favoriteKnowMoreFreeDialogComposeView.setOnTouchPointProClick(new FavoriteFreeKnowMoreLandingListener(activity));
                FavoriteLimitDialogViewModel dialog = ((EmptyState.FavoriteFreeEmptyState) action).di;
                favoriteKnowMoreFreeDialogComposeView.setDialogState(dialog);
            }
        } else if (action instanceof EmptyState.FavoriteProEmptyState) {
            StarterMarketActivity.showFavoriteLimit(activity, ((EmptyState.FavoriteProEmptyState) action).maxFavorites);
        }
    }
}
