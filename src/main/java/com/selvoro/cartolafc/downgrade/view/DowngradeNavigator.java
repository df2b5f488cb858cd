/*
 * Callbacks through which downgrade pages report an error or a confirmation.
 */
package com.selvoro.cartolafc.downgrade.view;

public interface DowngradeNavigator {

    void showError();

    void onDowngradeConfirmed();
}
