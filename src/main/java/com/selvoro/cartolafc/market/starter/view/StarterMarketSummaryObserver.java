/*
 * Fills the status summary from each non-null status item. It sets the title from a resource and
 * the label text, shows the icon only when the item is enabled, and sets the click behavior and
 * ripple from the active flag. A null item changes nothing, so the last status shown stays on
 * screen.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ViewExtensions;

import market.lineup.StatusItem;

public final class StarterMarketSummaryObserver implements Observer<StatusItem> {
    public final StarterMarketActivity activity;

    public StarterMarketSummaryObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(StatusItem statusItem) {
        StatusItem statusItem2 = statusItem;
        if (statusItem2 != null) {
            StarterMarketActivity starterMarketActivity = this.activity;
            TextView textView = (TextView) starterMarketActivity.statusTitle.getValue();
            if (textView != null) {
                // labelResId is passed to the int overload of setText and is treated as a string
                // resource id, while the label below is set as text.
                textView.setText(statusItem2.labelResId);
            }
            TextView textView2 = (TextView) starterMarketActivity.statusLabel.getValue();
            if (textView2 != null) {
                textView2.setText(statusItem2.getLabel());
            }
            ImageView imageView = (ImageView) starterMarketActivity.statusIcon.getValue();
            if (imageView != null) {
                imageView.setVisibility(statusItem2.enabled ? 0 : 8);
            }
            View view = (View) starterMarketActivity.statusContainer.getValue();
            if (view != null) {
                // Only an active item gets the status click listener; an inactive item sets the
                // listener to null. The ripple below follows the same flag, so the touch feedback
                // matches the click behavior.
                view.setOnClickListener(statusItem2.active ? (View.OnClickListener) starterMarketActivity.statusClickListener.getValue() : null);
            }
            View view2 = (View) starterMarketActivity.statusContainer.getValue();
            if (view2 != null) {
                ViewExtensions.setRippleForeground(view2, statusItem2.active);
            }
        }
    }
}
