/*
 * Callbacks a listener receives when the points-to-value element is shown or hidden.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint;

public interface PointsToValueTouchPointListener {
    public void onPointsToValueShown();
    public void onPointsToValueHidden();
}
