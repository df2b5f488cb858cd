/*
 * Single click callback, implemented by ReportLandingNavigator to open the landing page.
 */
package com.selvoro.cartolafc.dashboard.quamera.view;

public interface QuameRaListener {
    void onQuameRaClick();
}
