/*
 * Shows an empty-state panel from an EmptyStateViewModel: it sets the description and configures
 * an advertisement when the model carries one. The fragment's ViewStub is inflated on the first
 * non-null emission, and the result is kept in fragment.loadingView for later emissions. A null
 * emission sets that panel to GONE.
 */
package com.selvoro.cartolafc.friends.friends;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.friends3.EmptyStateViewModel;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

public final class StickyHeaderObserver implements Observer {
    public final FriendsFragment fragment;

    public StickyHeaderObserver(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        EmptyStateViewModel to = (EmptyStateViewModel) t;
        View view = null;
        if (!(to == null)) {
            //Inflate the stub on first use
            if (this.fragment.errorStub != null) {
                FriendsFragment friendsFragment = this.fragment;
                ViewStub viewStub = friendsFragment.errorStub;
                friendsFragment.loadingView = viewStub.inflate();
                this.fragment.errorStub = null;
            }
            View loadingView = this.fragment.loadingView;
            if (loadingView != null) {
                View findViewById = loadingView.findViewById(R.id.friends_empty_state_description);
                if (findViewById != null) {
                    ((TextView) findViewById).setText(to.description);
                }

                loadingView.setVisibility(View.VISIBLE);

                AdvertisementViewModel advertisement = to.advertisement;
                // Without an advertisement the ad layout is not touched, so it keeps whatever an
                // earlier emission configured.
                if (advertisement != null) {
                    View findViewById2 = loadingView.findViewById(R.id.friends_empty_state_advertisement);
                    if (findViewById2 != null) {
                        ((AdvertisementLayout) findViewById2).configure(advertisement);
                    }
                }
                view = loadingView;
            }
            // view is set only when loadingView exists; otherwise control falls through to the
            // hide step, which also finds nothing to hide.
            if (view != null) {
                return;
            }
        }
        View loadingView2 = this.fragment.loadingView;
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.GONE);
        }
    }
}
