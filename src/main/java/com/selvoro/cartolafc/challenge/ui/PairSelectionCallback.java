/*
 * Callback contract with one hook for confirming and one for dismissing.
 */
package com.selvoro.cartolafc.challenge.ui;

public interface PairSelectionCallback {
    public void onConfirm();

    public void onDismiss();
}
