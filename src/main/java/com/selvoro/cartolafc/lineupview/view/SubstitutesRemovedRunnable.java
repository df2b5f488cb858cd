/*
 * When run, builds a confirmation dialog on the stored activity whose confirm action navigates
 * through the lineup fragment. It then posts a task that shows the dialog later.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.ui3.ConfirmDialog;
import app.async.ShowDialogTask;

public final class SubstitutesRemovedRunnable implements Runnable {

    public final FragmentActivity activity;

    public final LineUpFragment fragment;

    public SubstitutesRemovedRunnable(LineUpFragment fragment, FragmentActivity activity2) {
        this.activity = activity2;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        // The confirm action is set before the dialog is shown, so it is ready whenever the user
        // presses it. new Handler() with no Looper argument uses the calling thread's looper, so
        // run must execute on a thread that has one, such as the main thread.
        confirmDialog.onConfirm = new SubstitutesRemovedNavigateAction(this.fragment, activity);
        // Show the dialog after a two second delay
        new Handler().postDelayed(new ShowDialogTask(0, activity, confirmDialog), 2000L);
    }
}
