/*
 * Chooses by kind between starting the details fragment's view block and refreshing a
 * ZaldavanActivity's controller. Target is cast to the type its kind needs.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import com.selvoro.cartolafc.league.customization.ZaldavanActivity;

/**
 * kind 0 starts work on the details fragment. Any other kind refreshes a ZaldavanActivity's
 * controller.
 */
public final class HeadToHeadDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HeadToHeadDetailsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                HeadToHeadDetailsFragment headToHeadDetailsFragment = (HeadToHeadDetailsFragment) obj;
                // A new block instance is created on each click and handed to g_2.c together with
                // the fragment.
                kotlinx.coroutines.g_2.c(headToHeadDetailsFragment, null, null, new HeadToHeadDetailsFragment$onViewCreated$1$1(headToHeadDetailsFragment, null), 3);
                return;
            default:
                ((ZaldavanActivity) obj).controller.refresh();
                return;
        }
    }
}
