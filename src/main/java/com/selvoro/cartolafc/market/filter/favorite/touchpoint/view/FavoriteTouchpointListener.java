/*
 * Receives the touchpoint's upgrade click and a selected maximum count.
 */
package com.selvoro.cartolafc.market.filter.favorite.touchpoint.view;

public interface FavoriteTouchpointListener {
    public void onUpgradeClick();

    public void onMaxSelected(int max);
}
