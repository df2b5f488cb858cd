/*
 * Callback receiving two boxed Boolean toggles, each of which may be null.
 */
package com.selvoro.cartolafc.dashboard.controller;

public interface BooleanPairListener {
    void onToggles(Boolean first, Boolean second);
}
