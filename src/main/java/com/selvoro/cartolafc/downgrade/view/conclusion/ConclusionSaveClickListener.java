package com.selvoro.cartolafc.downgrade.view.conclusion;

import android.view.View;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.N0_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.t_2;

import tl.b_2;

public final class ConclusionSaveClickListener implements View.OnClickListener {
    public final DowngradeConclusionFragment fragment;

    public ConclusionSaveClickListener(DowngradeConclusionFragment downgradeConclusionFragment) {
        this.fragment = downgradeConclusionFragment;
    }

    @Override
    public final void onClick(View view) {
        DowngradeConclusionFragment downgradeConclusionFragment = fragment;
        // The progress view is shown and the content hidden before the save is started. Either
        // view may be null and is then skipped.
        View view2 = downgradeConclusionFragment.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = downgradeConclusionFragment.contentView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        b_2 dispatcher = Y_2.a;
        // This method never restores the content view.
        g_2.c(K_2.a(t_2.a.plus(N0_2.a())), null, null, new DowngradeConclusionFragment$savePendencies$1(downgradeConclusionFragment, null), 3);
    }
}
