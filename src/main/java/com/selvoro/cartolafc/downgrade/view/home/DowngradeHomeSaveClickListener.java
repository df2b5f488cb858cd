package com.selvoro.cartolafc.downgrade.view.home;

import android.view.View;


public final class DowngradeHomeSaveClickListener implements View.OnClickListener {
    public final DowngradeHomeFragment fragment;

    public DowngradeHomeSaveClickListener(DowngradeHomeFragment downgradeHomeFragment) {
        this.fragment = downgradeHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        DowngradeHomeFragment fragment = this.fragment;
        View loadingView = fragment.progressBar;
        // 0 is View.VISIBLE. The loading view shows before the save starts; a null view is
        // skipped.
        if (loadingView != null) {
            loadingView.setVisibility(0);
        }
        // The fragment launches the save itself.
        fragment.save();
    }
}
