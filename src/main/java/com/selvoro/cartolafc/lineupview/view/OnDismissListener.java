/*
 * Declares a single no-argument callback, onDismiss2, for implementers to provide.
 */
package com.selvoro.cartolafc.lineupview.view;

public interface OnDismissListener {
    void onDismiss2();
}
