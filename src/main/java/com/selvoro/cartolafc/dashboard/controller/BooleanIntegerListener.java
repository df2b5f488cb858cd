/*
 * Callback receiving a boxed Boolean and an Integer id; both may be null.
 */
package com.selvoro.cartolafc.dashboard.controller;

public interface BooleanIntegerListener {
    void onBooleanAndId(Boolean flag, Integer id);
}
