/*
 * Lets the friends screen react whenever the set of checked friends changes.
 */
package com.selvoro.cartolafc.downgrade.view.friends;

public interface DowngradeFriendsCallback {
    void onSelectionChanged();
}
