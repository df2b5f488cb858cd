/*
 * Exposes a nullable Integer getter and an index hook that returns Kotlin Unit.
 */
package com.selvoro.cartolafc.lineupview.controller;

import kotlin.Unit;

public interface SelectionListener {
    Integer get();

    Unit onIndexSelected(int index);
}
