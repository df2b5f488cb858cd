/*
 * Click listener that dismisses the ConfirmDialog it was built with, whatever view was clicked.
 */
package app.dialog4;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DismissClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
