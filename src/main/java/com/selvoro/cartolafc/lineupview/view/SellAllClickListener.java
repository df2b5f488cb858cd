/*
 * On tap, opens a confirm dialog. Its primary button runs SellAllConfirmAction and its secondary
 * button runs SellAllCancelAction, both bound to the fragment.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;

import app.dialog5.ConfirmDialog;

public final class SellAllClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public SellAllClickListener(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // Without a context, for example when the fragment is detached, the tap does nothing.
        if (context != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.onPrimaryClick = new SellAllConfirmAction(fragment);
            confirmDialog.onSecondaryClick = new SellAllCancelAction(fragment);
            confirmDialog.show();
        }
    }
}
