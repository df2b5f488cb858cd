/*
 * Defers one of two calls in a Runnable: kind 0 hides the loading state of a
 * SubscriptionPurchaseActivity, and any other kind passes the target to MaterialTimePicker.c1.
 */
package com.selvoro.globovendassdk.presenter;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class DeferredCallRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredCallRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast according to kind, so a target of the wrong class throws
        // ClassCastException when run.
        switch (kind) {
            case 0:
                SubscriptionPurchaseActivity.hideLoading((SubscriptionPurchaseActivity) target);
                return;
            default:
                MaterialTimePicker.c1((MaterialTimePicker) target);
                return;
        }
    }
}
