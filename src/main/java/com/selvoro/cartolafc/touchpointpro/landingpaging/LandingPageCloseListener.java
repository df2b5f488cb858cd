/*
 * Single-method callback interface, so a lambda can implement it.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging;

public interface LandingPageCloseListener {
    void onClose();
}
