/*
 * Chains two reactions to one checkbox change: the wrapped listener runs first, then the selection
 * callback. This way the callback sees any state the wrapped listener has already updated.
 */
package com.selvoro.cartolafc.downgrade.view.friends;

import android.widget.CompoundButton;

/** Forwards the check change to the wrapped listener, then notifies the callback. */
public final class DowngradeFriendCheckChainListener implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener listener;
    public final DowngradeFriendsCallback callback;

    public DowngradeFriendCheckChainListener(DowngradeFriendCheckListener listener2, DowngradeFriendsCallback callback2, DowngradeFriendViewModel viewModel) {
        this.listener = listener2;
        this.callback = callback2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Order matters: when the wrapped listener is a DowngradeFriendCheckListener, the row's
        // view model is already marked before onSelectionChanged runs.
        this.listener.onCheckedChanged(compoundButton, isChecked);
        this.callback.onSelectionChanged();
    }
}
