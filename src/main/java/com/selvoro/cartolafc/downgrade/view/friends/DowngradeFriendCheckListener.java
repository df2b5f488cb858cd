/*
 * Keeps one friend row's view model in step with its checkbox: each change stores the new checked
 * state, then asks the adapter to rebind that row.
 */
package com.selvoro.cartolafc.downgrade.view.friends;

import android.widget.CompoundButton;

public final class DowngradeFriendCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DowngradeFriendViewModel viewModel;
    public final DowngradeFriendsAdapter adapter;
    /**
     * Fixed at construction, so notifyItemChanged always targets this index, whatever the row's
     * current place.
     */
    public final int position;

    public DowngradeFriendCheckListener(DowngradeFriendViewModel viewModel2, DowngradeFriendsAdapter adapter2, int position2) {
        this.viewModel = viewModel2;
        this.adapter = adapter2;
        this.position = position2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.viewModel.setChecked(isChecked);
        this.adapter.notifyItemChanged(this.position);
    }
}
