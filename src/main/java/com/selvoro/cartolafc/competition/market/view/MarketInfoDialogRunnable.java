/*
 * Shows the market information dialog from the market fragment when run, if the fragment still has
 * a context.
 */
package com.selvoro.cartolafc.competition.market.view;

import android.content.Context;

import app.ui.OrangeButtonDialog;

public final class MarketInfoDialogRunnable implements Runnable {
    public final CompetitionMarketFragment fragment;

    public MarketInfoDialogRunnable(CompetitionMarketFragment competitionMarketFragment) {
        this.fragment = competitionMarketFragment;
    }

    @Override
    public final void run() {
        CompetitionMarketFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // Fragment.getContext returns null after detaching, and then the dialog is skipped rather
        // than built without a context.
        if (context != null) {
            new OrangeButtonDialog(context).show();
        }
    }
}
