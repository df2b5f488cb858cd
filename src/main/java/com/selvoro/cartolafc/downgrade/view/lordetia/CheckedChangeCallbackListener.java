/*
 * Lets only check events, not unchecks, through to the selection listener and then notifies the
 * LordeTiaCallback; the view-model constructor argument is not kept.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia;

import android.widget.CompoundButton;

public final class CheckedChangeCallbackListener implements CompoundButton.OnCheckedChangeListener {
    public final LordeTiaCallback callback;
    public final CompoundButton.OnCheckedChangeListener delegate;

    public CheckedChangeCallbackListener(LordeTiaSelectionListener lordeTiaSelectionListener, LordeTiaCallback lordeTiaCallback, DowngradeLordeTiaViewModel model) {
        this.delegate = lordeTiaSelectionListener;
        this.callback = lordeTiaCallback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The delegate runs first, so the callback sees the selection already updated.
        if (z) {
            this.delegate.onCheckedChanged(compoundButton, z);
            this.callback.onSelected();
        }
    }
}
