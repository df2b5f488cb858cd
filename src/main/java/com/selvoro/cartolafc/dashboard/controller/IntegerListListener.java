/*
 * Callback pairing a boxed Integer with a raw, untyped List of items.
 */
package com.selvoro.cartolafc.dashboard.controller;

import java.util.List;

public interface IntegerListListener {
    void onIntegerList(Integer value, List items);
}
