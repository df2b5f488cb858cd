/*
 * Answers whether the list item at a given int position can be selected.
 */
package com.selvoro.cartolafc.friends.search.view.list;

public interface ItemSelectableChecker {
    boolean isItemSelectable(int position);
}
