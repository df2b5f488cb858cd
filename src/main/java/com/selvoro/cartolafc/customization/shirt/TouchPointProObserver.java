/*
 * On each true emission, opens a new SelectedPROExclusiveItemDialog over the activity, with its
 * know-more action handled by a TouchPointProClickHandler. False emissions do nothing.
 */
package com.selvoro.cartolafc.customization.shirt;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog;

public final class TouchPointProObserver implements Observer {

    public final ShirtActivity activity;

    public TouchPointProObserver(ShirtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean event = (Boolean) t;
        if (event.booleanValue()) {
            ShirtActivity activity = this.activity;
            SelectedPROExclusiveItemDialog selectedPROExclusiveItemDialog = new SelectedPROExclusiveItemDialog(activity);
            // The handler is attached before show, so the button is already wired when the dialog
            // appears.
            selectedPROExclusiveItemDialog.setOnClickKnowMore(new TouchPointProClickHandler(activity));
            selectedPROExclusiveItemDialog.show();
        }
    }
}
