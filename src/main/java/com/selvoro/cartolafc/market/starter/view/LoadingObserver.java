/*
 * Shows or hides the activity's progress bar according to each emitted boolean.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer<Boolean> {
    public final StarterMarketActivity activity;

    public LoadingObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        boolean visible = bool;
        ContentLoadingProgressBar contentLoadingProgressBar = this.activity.progressBar.getValue();
        if (contentLoadingProgressBar != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden progress bar gives up its layout
            // space.
            contentLoadingProgressBar.setVisibility(visible ? 0 : 8);
        }
    }
}
