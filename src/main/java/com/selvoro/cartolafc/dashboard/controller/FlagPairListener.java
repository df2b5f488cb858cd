/*
 * Same shape as BooleanPairListener but a separate type, so the two are not interchangeable.
 */
package com.selvoro.cartolafc.dashboard.controller;

public interface FlagPairListener {
    void onFlags(Boolean first, Boolean second);
}
