package com.selvoro.cartolafc.downgrade.view.home;

import android.view.View;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.N0_2;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.t_2;

public final class DowngradeHomeSaveClickListener implements View.OnClickListener {
    public final DowngradeHomeFragment fragment;

    public DowngradeHomeSaveClickListener(DowngradeHomeFragment downgradeHomeFragment) {
        this.fragment = downgradeHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        DowngradeHomeFragment fragment = this.fragment;
        View loadingView = fragment.loadingView;
        // 0 is View.VISIBLE and 8 is View.GONE. The loading view shows before the save starts; a
        // null view is skipped.
        if (loadingView != null) {
            loadingView.setVisibility(0);
        }
        View contentView = fragment.contentView;
        if (contentView != null) {
            contentView.setVisibility(8);
        }
        // Launches the save in a new scope on the main dispatcher.
        g_2.c(K_2.a(t_2.a.plus(N0_2.a())), null, null, new DowngradeHomeFragment$save$1(fragment, null), 3);
    }
}
