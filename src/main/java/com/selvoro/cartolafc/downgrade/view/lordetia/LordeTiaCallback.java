/*
 * Notified after a league row has become the checked one.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia;

public interface LordeTiaCallback {
    void onSelected();
}
