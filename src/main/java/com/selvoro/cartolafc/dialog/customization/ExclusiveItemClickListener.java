/*
 * Click listener that runs the dialog's know-more callback and then dismisses that dialog.
 */
package com.selvoro.cartolafc.dialog.customization;

import android.view.View;

public final class ExclusiveItemClickListener implements View.OnClickListener {
    public final SelectedPROExclusiveItemDialog dialog;

    public ExclusiveItemClickListener(SelectedPROExclusiveItemDialog selectedPROExclusiveItemDialog) {
        this.dialog = selectedPROExclusiveItemDialog;
    }

    @Override
    public final void onClick(View view) {
        SelectedPROExclusiveItemDialog dialog = this.dialog;
        // The callback runs before dismiss is called, so it executes while the dialog has not yet
        // been dismissed.
        dialog.getOnClickKnowMore().invoke();
        dialog.dismiss();
    }
}
