/*
 * Switches the header between pro and non-pro. True sets the header click listener, turns on the
 * ripple and shows the pro icon. False removes the listener, turns off the ripple and hides the
 * icon.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ViewExtensions;

public final class StarterMarketToggleObserver implements Observer<Boolean> {
    public final StarterMarketActivity activity;

    public StarterMarketToggleObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // The header container is also used by the header observer, which only changes its
        // visibility, so the two observers never write the same properties.
        boolean isPro = bool;
        StarterMarketActivity starterMarketActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) starterMarketActivity.headerContainer.getValue();
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(isPro ? (View.OnClickListener) starterMarketActivity.headerClickListener.getValue() : null);
            ViewExtensions.setRippleForeground(constraintLayout, isPro);
        }
        ImageView imageView = (ImageView) starterMarketActivity.headerProIcon.getValue();
        if (imageView != null) {
            imageView.setVisibility(isPro ? 0 : 8);
        }
    }
}
