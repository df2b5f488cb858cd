/*
 * When true is emitted, builds and shows a SelectedPROExclusiveItemDialog whose know-more button
 * runs TouchPointProAction for the activity. False does nothing, and each true emission opens a
 * new dialog.
 */
package com.selvoro.cartolafc.customization.crest;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog;

public final class ProExclusiveItemObserver implements Observer {
    public final CrestActivity activity;

    public ProExclusiveItemObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean shown = ((Boolean) value);
        if (shown) {
            SelectedPROExclusiveItemDialog dialog = new SelectedPROExclusiveItemDialog(activity);
            dialog.setOnClickKnowMore(new TouchPointProAction(activity));
            dialog.show();
        }
    }
}
