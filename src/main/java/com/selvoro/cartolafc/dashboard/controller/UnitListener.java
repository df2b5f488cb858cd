/*
 * Completion callback; the Kotlin Unit argument carries no data.
 */
package com.selvoro.cartolafc.dashboard.controller;

import kotlin.Unit;

public interface UnitListener {
    void onDone(Unit unit);
}
