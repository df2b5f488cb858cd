/*
 * Opens a confirmation dialog for removing one league from the actives fragment. When confirmed,
 * the dialog calls back into the fragment with the league captured at construction.
 */
package com.selvoro.cartolafc.competition.actives.view;

import android.content.Context;

import app.buttons.ActionButtonsView;
import leagueview.LeagueViewModel;

public final class RemoveDranoRaRunnable implements Runnable {
    public final CompetitionActivesFragment fragment;
    public final LeagueViewModel league;

    public RemoveDranoRaRunnable(CompetitionActivesFragment fragment, LeagueViewModel leagueViewModel) {
        this.fragment = fragment;
        this.league = leagueViewModel;
    }

    @Override
    public final void run() {
        int i = CompetitionActivesFragment.DEFAULT_CODE;
        CompetitionActivesFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // Fragment.getContext returns null once the fragment is detached, and then no dialog is
        // shown.
        if (context != null) {
            ActionButtonsView actionButtonsView = new ActionButtonsView(context);
            // The confirm callback must be set before show() so that it is in place when the user
            // confirms.
            actionButtonsView.onConfirm = new CompetitionActivesFragment$showDialogRemoveLeague$1$1$1(fragment, this.league);
            actionButtonsView.show();
        }
    }
}
