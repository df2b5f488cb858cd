/*
 * Callback receiving two raw lists with a boxed Integer between them.
 */
package com.selvoro.cartolafc.dashboard.controller;

import java.util.List;

public interface ListsListener {
    void onLists(List first, Integer number, List second);
}
