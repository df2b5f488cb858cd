package com.selvoro.cartolafc.renmelio.controller;

import java.util.List;

/**
 * Callback for two untyped lists that are delivered together in one change.
 */
public interface ListsListener {
    void onListsChanged(List list, List list2);
}
