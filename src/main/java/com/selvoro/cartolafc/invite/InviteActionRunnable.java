/*
 * Defers one of two actions behind a single Runnable. The constructor stores kind, target and
 * argument, and run picks the branch by kind. Each branch casts target and argument to the types
 * it expects, so if a caller pairs them with the wrong kind, a ClassCastException is thrown when
 * run is called, not at construction.
 */
package com.selvoro.cartolafc.invite;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

import dialog.ConfirmationDialog;

import kotlin.jvm.functions.Function0;

// Shared runnable: kind 0 opens the invite confirmation dialog, any other kind runs a CPU gauge collection.
public final class InviteActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public InviteActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object action = this.argument;
        Object activity = this.target;
        switch (kind) {
            case 0:
                {
                    InviteActivity inviteActivity = (InviteActivity) activity;
                    Function0 onConfirm = (Function0) action;
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(inviteActivity);
                    confirmationDialog.onConfirm = onConfirm;
                    confirmationDialog.show();
                    return;
                }
            // Any kind other than 0, negative values included, takes this branch.
            default:
                CpuGaugeCollector.b((CpuGaugeCollector) activity, (Timer) action);
                return;
        }
    }
}
