/*
 * Shows the fragment's progress bar while the observed Boolean is true and sets it to GONE when it
 * is false.
 */
package com.selvoro.cartolafc.friends.friends;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final FriendsFragment fragment;

    public LoadingObserver(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Unboxing expects a non-null Boolean; a null emission would throw NullPointerException
        // here.
        boolean isVisible = ((Boolean) t).booleanValue();
        View view = this.fragment.progressBar;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
